/*
 * Abstract hooks that chat screens and the send path call to reach app code. They build an image
 * message's address for a size, bind message text into a TextView for each direction, and turn
 * image and voice uploads into observables that emit the message. They also provide HTTP routes
 * for sending a letter and reading stored letters. uploadFrom is a plain public field that an
 * implementation can read during an image upload.
 */
package imconfig;

import android.widget.TextView;

import im.zuber.android.beans.Response;
import im.zuber.android.beans.SequenceResult;
import im.zuber.android.beans.dto.letter.NettyLetter;
import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.ImageMessage;
import im.zuber.android.imlib.protocol.request.IMMessageRequest;
import im.zuber.android.imlib.protocol.response.IMLetterResponse;

import io.reactivex.Observable;
import retrofit2.Call;

/**
 * The app's part in showing and sending messages: image addresses, text binding, uploads of
 * image and voice files, and sending a letter over HTTP when the websocket can't.
 */
public abstract class MessageHandler {

    /** Where the image being sent came from ("shoot" or "select"), passed with the upload. */
    public String uploadFrom;

    public abstract String getImageUrl(int maxSize, ImageMessage imageMessage);

    /** Binds the text of a message sent by the logged-in user. */
    public abstract void bindTextContent(IMChatAdapter adapter, TextView tvMessage, IMMessage imMessage);

    /** Binds the text of a received message. */
    public abstract void bindTextContentAlt(IMChatAdapter adapter, TextView tvMessage, IMMessage imMessage);

    /** Adds the action links of a hint message to its text. */
    public abstract void showTextActions(TextView textView, IMMessage imMessage);

    public abstract Observable<IMMessage> uploadVoiceMessage(IMMessage imMessage);

    public abstract Observable<IMMessage> uploadImageMessage(IMMessage imMessage);

    /**
     * Emits the server's Response wrapping an IMLetterResponse, the same type a pushed letter is
     * handled as.
     */
    public abstract Observable<Response<IMLetterResponse>> sendLetter(IMMessageRequest request);

    /** The letters stored on the server after the cursor. */
    public abstract Call<Response<SequenceResult<NettyLetter>>> fetchSequence(String key);
}
