/*
 * Declares an empty package-private class with no members.
 */
package com.pelvodor.stock.activity.adapter2;

class Placeholder {
}
