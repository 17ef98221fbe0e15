/*
 * Package-private interface with two teardown hooks: onDestroy() and release().
 */
package us.dorvobex.sdk.service;

interface ServiceAPI {

    void onDestroy();

    void release();
}
