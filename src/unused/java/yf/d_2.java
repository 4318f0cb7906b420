/*
 * Declares one method, g(), which yields another d_2 value.
 */
package yf;

public interface d_2
{
    d_2 g();
}
