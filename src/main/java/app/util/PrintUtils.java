/*
 * Sends a PDF file or a web view's page to the system print service. The PDF path goes through a
 * hand-made adapter that copies the file's bytes as they are; the web page uses the adapter the
 * WebView makes itself. Both return quietly when the print service isn't available.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands a PDF file or a web page to the system's print service.
 */
public final class PrintUtils {

    private PrintUtils() {
    }

    public static void printPdf(Context context, final String pdfPath) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            return;
        }
        // The file's name is both the print job's name and the document's name.
        final String name = new File(pdfPath).getName();
        printManager.print(name, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                // A layout cancelled before it starts is reported as cancelled, with no document
                // info.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                // No page count is set, so the print service works it out from the PDF; passing
                // true tells it the layout changed, so it asks for a new write after each layout.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(name)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                // The destination stream is only wrapped, not opened by this code; closing the
                // stream at the end of the try also closes that descriptor.
                try (InputStream in = new FileInputStream(pdfPath);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // The copy stops early once cancelled; the check below then reports the cancel
                    // instead of a finished write.
                    while ((read = in.read(buffer)) > 0 && !cancellationSignal.isCanceled()) {
                        out.write(buffer, 0, read);
                    }
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                    } else {
                        // The whole file is written whichever pages were asked for, so all pages
                        // are reported.
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    }
                } catch (IOException e) {
                    // Any read or write error fails the job with the exception's message.
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
    }

    public static void printWebView(Context context, WebView webView) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            return;
        }
        // A page without a title gives the job name "null".
        String name = String.valueOf(webView.getTitle());
        // Empty attributes leave paper size, colour and orientation to the print dialog.
        printManager.print(name, webView.createPrintDocumentAdapter(name), new PrintAttributes.Builder().build());
    }
}
