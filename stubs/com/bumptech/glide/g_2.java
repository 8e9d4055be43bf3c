// Stand-in for Glide's context type under an obfuscated name (a parameter type only).
package com.bumptech.glide;

public class g_2 {
}
