package app.pay.product;

/**
 * Empty type; ProductInfo$InfoInterface only hands one to its listener.
 */
public class ProductInfo {
}
