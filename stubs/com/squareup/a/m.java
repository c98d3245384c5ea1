/* Stand-in for the image library's callback (shortened name): told when an image has loaded. */
package com.squareup.a;

public interface m {
    void a();
}
