/*
 * Downloads urlAddr to fileName, emitting DownloadEvent values as it goes.
 */
package imconfig;

import download.DownloadEvent;

import io.reactivex.Observable;

/**
 * Downloads the files of messages (voice clips).
 */
public interface TokenProvider {

    Observable<DownloadEvent> download(String urlAddr, String fileName);
}
