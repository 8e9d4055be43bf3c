// Stand-in for Glide's Transition interface (a type only here).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
