/*
 * Deprecated mutable holder for a raw SKU list and its type string.
 */
package billing;

import java.util.List;

@Deprecated
public final class SkuList {

    public List skuList;

    public String skuType;
}
