/*
 * Builds a socket factory from an SSLContext that asks for TLSv1.2, using the platform's default
 * key managers, trust managers and randomness through the three null arguments.
 */
package com.minevel.common.ssl;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * A TLS 1.2 socket factory for old platform versions, whose default does not offer TLS 1.2.
 */
public class SslContextFactory {
    public static SSLSocketFactory getSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLSv1.2");
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A platform without the protocol fails here with an unchecked exception instead of a
            // checked one.
            throw new IllegalStateException(e);
        }
    }
}
