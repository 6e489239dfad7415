package com.pelleren.vtcid.lib;

/**
 * The callback of every job: the job's request code (VTCid.LOGIN, VTCid.PAYMENT, ...), its error code
 * and its result text.
 */
public interface IVTCid {
    /**
     * Every job reports through this one method; requestCode tells the jobs apart.
     */
    void requestResult(int requestCode, int errorCode, String result);
}
