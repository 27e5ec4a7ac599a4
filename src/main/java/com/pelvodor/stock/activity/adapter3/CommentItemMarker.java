/*
 * Declares no methods, so implementing it adds no behaviour to a type.
 */
package com.pelvodor.stock.activity.adapter3;

public interface CommentItemMarker {
}
