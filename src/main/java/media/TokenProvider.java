/*
 * Emits the server's Response holding one upload token string per requested file.
 */
package media;

import im.zuber.android.beans.Response;

import java.util.List;

import io.reactivex.Observable;

/**
 * Gets the upload tokens for a batch of files, one token a file.
 */
public interface TokenProvider {

    Observable<Response<List<String>>> requestTokens(int count);
}
