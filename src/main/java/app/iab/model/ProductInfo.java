/*
 * Immutable value that pairs a product type string with a product id, and compares equal and
 * hashes on both fields together.
 */
package app.iab.model;

import text.SqlText;
import hb.b_2;

public final class ProductInfo {
    public final String productId;
    public final String type;

    /**
     * Arguments come type first, then id, the reverse of the field order above.
     */
    public ProductInfo(String productTypeStr, String productId) {
        this.type = productTypeStr;
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;

        if (this == obj) {
            equal = true;
        } else if (!(obj instanceof ProductInfo)) {
            equal = false;
        } else {
            ProductInfo productInfo = (ProductInfo) obj;

            equal = b_2.e(this.type, productInfo.type)
                    && b_2.e(this.productId, productInfo.productId);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as the id hash plus 31 times the type hash, which matches equals; a
        // null in either field makes this throw NullPointerException.
        return this.productId.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProductInfo{type='");
        builder.append(this.type);
        builder.append(", productId=");
        return SqlText.appendToString(builder, this.productId, "}");
    }
}
