/*
 * Holds a parsed Xpay history reply: summary totals, an error flag and its message, one page of
 * kiosk payment records, and the paging position. Gson fills the private fields by their
 * serialized names, and callers read them through getters. Totals and amounts stay as the server's
 * strings, so any arithmetic needs parsing first.
 */
package com.gardera.atp.xpaydashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XpayHistoryResponse {
    @SerializedName("total_receipts")
    @Expose
    private String totalReceipts;
    @SerializedName("total_collection")
    @Expose
    private String totalCollection;
    @SerializedName("total_successful_payment_amount")
    @Expose
    private String totalSuccessfulPaymentAmount;
    @SerializedName("total_failed_payment_amount")
    @Expose
    private String totalFailedPaymentAmount;
    @SerializedName("total_successful_transaction")
    @Expose
    private String totalSuccessfulTransaction;
    @SerializedName("total_failed_transaction")
    @Expose
    private String totalFailedTransaction;

    public String getTotalRemainingamountGiven() {
        return totalRemainingamountGiven;
    }

    @SerializedName("total_remainingamount_given")
    @Expose
    private String totalRemainingamountGiven;

    @SerializedName("errorMsg")
    @Expose
    private String errorMsg;

    /**
     * Left false when the reply omits errorStatus, since a primitive boolean has no absent state.
     */
    @SerializedName("errorStatus")
    @Expose
    private boolean errorStatus;

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isErrorStatus() {
        return errorStatus;
    }

    public String getTotalReceipts() {
        return totalReceipts;
    }

    public String getTotalCollection() {
        return totalCollection;
    }

    public String getTotalSuccessfulPaymentAmount() {
        return totalSuccessfulPaymentAmount;
    }

    public String getTotalFailedPaymentAmount() {
        return totalFailedPaymentAmount;
    }

    public String getTotalSuccessfulTransaction() {
        return totalSuccessfulTransaction;
    }

    public String getTotalFailedTransaction() {
        return totalFailedTransaction;
    }

    @SerializedName("kioskPaymentDetails")
    @Expose
    private List<KioskPaymentDetail> kioskPaymentDetails = null;


    /**
     * Boxed, so an absent value is null. The int getters below unbox it, so calling them on a
     * reply without total_pages or current_page throws NullPointerException.
     */
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;



    public List<KioskPaymentDetail> getKioskPaymentDetails() {
        return kioskPaymentDetails;
    }



    public int getTotalPages() {
        return totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * One payment row of the current page. Every value, including AmountPaid, is kept as the text
     * the server sent.
     */
    public class KioskPaymentDetail {

        @SerializedName("consumer_name")
        @Expose
        private String consumerName;
        @SerializedName("consumer_contact")
        @Expose
        private String consumerContact;
        @SerializedName("payment_type")
        @Expose
        private String paymentType;
        @SerializedName("payment_status")
        @Expose
        private String paymentStatus;
        @SerializedName("payment_date")
        @Expose
        private String paymentDate;
        @SerializedName("service")
        @Expose
        private String service;

        @SerializedName("AmountPaid")
        @Expose
        private String amountPaid;
        /**
         * bbps_txn_id and txn_ref_id are separate keys, and each is null when it is absent.
         */
        @SerializedName("bbps_txn_id")
        @Expose
        private String bbpsTxnId;

        @SerializedName("txn_ref_id")
        @Expose
        private String txnRefId;

        public String getTxnRefId() {
            return txnRefId;
        }
        public String getConsumerName() {
            return consumerName;
        }

        public String getConsumerContact() {
            return consumerContact;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getService() {
            return service;
        }

        public String getBbpsTxnId() {
            return bbpsTxnId;
        }

        public String getAmountPaid() {
            return amountPaid;
        }


    }
}
