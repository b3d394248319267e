/*
 * Renders text as a QR code bitmap: ZXing encodes the input into a bit matrix using the hints from
 * getQrHints, and each module is copied into an opaque black-or-white ARGB pixel array that fills
 * the new bitmap.
 */
package app.contract;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

  public static Bitmap createQrCode(String input, int width, int height) throws WriterException {
    Map<EncodeHintType, ?> hints = getQrHints();
    BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(input, BarcodeFormat.QR_CODE, width, height, hints);
    // One int per pixel in row-major order, so pixel (x, y) sits at y * width + x; in an image 4
    // pixels wide, (1, 2) maps to index 9.
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        if (matrix.get(x, y)) {
          pixels[y * width + x] = 0xff000000;
        } else {
          pixels[y * width + x] = 0xffffffff;
        }
      }
    }
    Bitmap bitmapQr = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmapQr.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmapQr;
  }

  public static Map<EncodeHintType, Object> getQrHints() {
    Map<EncodeHintType, Object> hints = new HashMap<>();
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
    hints.put(EncodeHintType.MARGIN, 0);
    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
    return hints;
  }
}
