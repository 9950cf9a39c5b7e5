/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dj.adapter;

class ReservedStubA {
}
