package im.zuber.android.api.params.contracts;

import k5.c_2;

/**
 * Wraps a single contract id.
 */
public class ContractIdParamBuilder {
    @c_2("id")
    public long id;

    public ContractIdParamBuilder(long id) {
        this.id = id;
    }
}
