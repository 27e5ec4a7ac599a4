/*
 * Declares an empty package-private class with no members.
 */
package com.pelvodor.stock.view;

class EmptyHolder {
}
