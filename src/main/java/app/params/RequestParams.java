package app.params;

/**
 * Who a request is made for. A RequestBuilder binds its request to the owner's lifecycle when the
 * owner has one.
 */
public interface RequestParams {
}
