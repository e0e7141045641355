package unnamed;

/**
 * What the product detail web page is opened with: the product id and its type (property).
 */
public class WebLinkParams {
    public long productId;
    public int productType;
}
