/*
 * Caches contracts keyed by contract code. requestContracts replaces the whole map on the main
 * thread after a successful load, and getContract reads from it, returning null before the first
 * load or for an unknown code.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiClient;
import com.valvidex.invest.net.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The tradable contracts, by contract code (the commodity id). */
public class ContractManager {
    private static final ContractManager INSTANCE = new ContractManager();

    private final Map<String, ContractInfo> contracts = new HashMap<>();

    public static ContractManager getInstance() {
        return INSTANCE;
    }

    public void requestContracts() {
        ApiConfig.create(ApiClient.class).getContracts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<ContractInfo>>() {
                    @Override
                    public void onSuccess(List<ContractInfo> data) {
                        // Clearing first drops contracts the server no longer lists; a failed load
                        // never reaches this point, so it leaves the previous map untouched.
                        contracts.clear();
                        for (ContractInfo info : data) {
                            // If two contracts share a code, the one later in the list overwrites
                            // the earlier.
                            contracts.put(info.getContractCode(), info);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public ContractInfo getContract(String contractCode) {
        return contracts.get(contractCode);
    }
}
