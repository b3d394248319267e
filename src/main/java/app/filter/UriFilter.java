/*
 * Contract for a link filter: test a URL, handle a URI, supply placeholder text.
 */
package app.filter;

import android.net.Uri;

public interface UriFilter {
  String getPlaceHolder();

  boolean checkIsRentalUrl(String wholePath);

  boolean execute(Uri uri);
}
