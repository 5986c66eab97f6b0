/* Stand-in for Zendesk Support's SDK (not served): why a support call failed. */
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}
