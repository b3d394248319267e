/*
 * Maps a JSON object whose only field is a list of items of type T.
 */
package im.zuber.android.beans;

import java.util.List;

public class ResultItems<T> {

    public List<T> items;
}
