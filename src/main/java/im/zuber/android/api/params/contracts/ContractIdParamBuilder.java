/*
 * Wraps a single contract id, serialized under the key id, for requests that need nothing more.
 */
package im.zuber.android.api.params.contracts;

import com.google.gson.annotations.SerializedName;

public class ContractIdParamBuilder {
    @SerializedName("id")
    public long id;

    public ContractIdParamBuilder(long id) {
        this.id = id;
    }
}
