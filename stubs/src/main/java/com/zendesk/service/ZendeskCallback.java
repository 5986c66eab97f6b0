/* Stand-in for Zendesk Support's SDK (not served): the answer to a support call. */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
