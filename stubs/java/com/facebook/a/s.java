// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the state of one flush.
package com.facebook.a;

public class s {
}
