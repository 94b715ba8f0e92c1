/*
 * Contract for handing out a CommonServices API proxy, implemented by SingletonNetwork.
 */
package com.gardera.atp.base;

import com.gardera.atp.common.network.CommonServices;

public interface  WebServices{

    CommonServices getCommonService();
}
