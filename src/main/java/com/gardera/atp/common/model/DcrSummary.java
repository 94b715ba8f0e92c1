package com.gardera.atp.common.model;

/**
 * Totals of one DCR log as the report screens work them out: bills counted, and the paid amounts
 * by cash, cheque and draft, plus every row's amount. Starts at zero.
 */
public class DcrSummary {

    private int totalBills;
    private double totalCash;
    private double totalCheque;
    private double totalDraft;
    private double totalCollections;

    public int getTotalBills() {
        return totalBills;
    }

    public void setTotalBills(int totalBills) {
        this.totalBills = totalBills;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(double totalCash) {
        this.totalCash = totalCash;
    }

    public double getTotalCheque() {
        return totalCheque;
    }

    public void setTotalCheque(double totalCheque) {
        this.totalCheque = totalCheque;
    }

    public double getTotalDraft() {
        return totalDraft;
    }

    public void setTotalDraft(double totalDraft) {
        this.totalDraft = totalDraft;
    }

    public void setTotalCollections(double totalCollections) {
        this.totalCollections = totalCollections;
    }
}
