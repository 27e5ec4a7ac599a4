/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelvodor.stock.activity.adapter4;

class PlaceholderHolder {
}
