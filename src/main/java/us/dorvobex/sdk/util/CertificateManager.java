package us.dorvobex.sdk.util;

import android.content.res.AssetManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import us.dorvobex.sdk.api.Debug;

/**
 * Collects certificates from PEM sources, dropping duplicates, and writes them out as one merged PEM file.
 */
public class CertificateManager {

    /**
     * Keeps track of trace sources for SDK
     */
    public static final int tTrace = Debug.registerTraceModule("SDK-CertificateManager");

    /**
     * The enclosing delimiter for PEM files, at the beginning of a certificate.  Used to determine if a Reader
     * is at the beginning of a certificate.
     */
    private static final String BEGIN_TOKEN = "-----BEGIN CERTIFICATE-----";

    /**
     * The enclosing delimiter for PEM files, at the end of a certificate.  Used to determine if a Reader
     * is at the end of a certificate.
     */
    private static final String END_TOKEN = "-----END CERTIFICATE-----";

    /**
     * Map of all the {@link Certificate}s that have been added together.
     * The HashMap<> is used to prevent the same certificate from being entered twice, based on SHA2 comparison.
     * @see #mSHA2Digest
     */
    private final HashMap<String, Certificate> mMergedCertificates;

    /**
     * The factory that will generate the {@link Certificate}s from memory or files.
     */
    private final CertificateFactory mCertificateFactory;

    /**
     * The SHA2 algorithm that will be used to compute the key for {@link #mMergedCertificates},
     * so that duplicate certificates are stored only once.
     */
    private final MessageDigest mSHA2Digest ;

    public CertificateManager() throws CertificateException, NoSuchAlgorithmException {
        mMergedCertificates= new HashMap<>();
        mCertificateFactory= CertificateFactory.getInstance("X.509");
        mSHA2Digest= MessageDigest.getInstance("SHA-256");
    }

    // ----- IO -----

    /**
     * Merge the {@link Certificate}s into this instance, that are stored in a file in the "assets".
     * @param assetManager Android AssetManager
     * @param filePathInAssets AssetPath .pem file that holds certificates
     * @return this instance for chaining
     */
    public CertificateManager mergeCertificatesFrom(AssetManager assetManager, String filePathInAssets) {
        Debug.trace(tTrace, Debug.Level.ACTION, "Loading certificates from Asset('"
                +filePathInAssets +"')..");
        // On an I/O failure the error is printed and this instance is still returned, so a missing
        // asset leaves the loaded set unchanged.
        try (Reader reader= new InputStreamReader(assetManager.open(filePathInAssets))) {
            return mergeCertificatesFrom(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Merge the {@link Certificate}s into this instance, that are stored in a file.
     * @param pemFile PEM file that holds certificates
     * @return this instance for chaining
     */
    public CertificateManager mergeCertificatesFrom(File pemFile) {
        Debug.trace(tTrace, Debug.Level.ACTION, "Loading certificates from File('"
                +pemFile.getAbsolutePath()+"')..");
        try (FileReader reader= new FileReader(pemFile)) {
            return mergeCertificatesFrom(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Merge the {@link Certificate}s into this instance, that are returned from a {@link Reader}.
     * The input is scanned line by line; a {@link LineNumberReader} is used as is, any other
     * {@link Reader} is wrapped in one.
     * @param input input stream that holds certificates in .pem format
     * @return this instance for chaining
     */
    public CertificateManager mergeCertificatesFrom(Reader input) {
        Debug.trace(tTrace, Debug.Level.VERBOSE, "Loading certificates from Reader..");

        try {
            Collection<? extends Certificate> certificates;

            // A LineNumberReader is used as is so that no second buffering layer reads ahead of
            // the caller's reader.
            if (input instanceof LineNumberReader) {
                certificates= consumeCertificateFromReader((LineNumberReader)input);
            } else {
                certificates= consumeCertificateFromReader(new LineNumberReader(input));
            }

            for(Certificate cert : certificates) {
                try {
                    // The key is the hex SHA-256 of the DER encoding, so the same certificate read
                    // from two sources is stored only once and the later read replaces the earlier
                    // one.
                    mMergedCertificates.put(Text.bytesToHex(mSHA2Digest.digest(cert.getEncoded())), cert);
                } catch (CertificateEncodingException e) {
                    e.printStackTrace();
                }
            }
            Debug.trace(tTrace, Debug.Level.RESULT, "Loaded "+certificates.size()+" certificates. Total is now "+mMergedCertificates.size());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Take all of loaded {@link Certificate}s and write them to the {@code output} path.
     * @param output file to write the merged certificates to; left untouched if none are loaded
     */
    public void writeMergedCertificatesTo(File output) {
        if(mMergedCertificates.isEmpty()) {
            Debug.trace(tTrace, Debug.Level.WARN, "No certificates loaded, so output file will not be touched: '"
                    +output.getAbsolutePath()+"'");
        } else {
            Debug.trace(tTrace, Debug.Level.ACTION, "Writing "+ mMergedCertificates.size() +" merged certificates to : '"
                    +output.getAbsolutePath()+"'");

            // FileWriter truncates the output, so the file ends up holding only the certificates
            // merged into this instance.
            try (FileWriter writer = new FileWriter(output)) {
                for(Map.Entry<String, Certificate> entry : mMergedCertificates.entrySet()) {
                    // Each entry is written as the certificate's text form, followed by a PEM
                    // block. Android's Base64.DEFAULT wraps lines and ends with a newline, so
                    // END_TOKEN starts on its own line.
                    writer.append(entry.getValue().toString()).append("\n")
                            .append(BEGIN_TOKEN).append("\n")
                            .append(Base64.encodeToString(entry.getValue().getEncoded(), Base64.DEFAULT))
                            .append(END_TOKEN).append("\n\n");
                }
            } catch (CertificateEncodingException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the PEM certificate blocks from the reader, ignoring any text around them.
     * @param input reader holding PEM formatted certificates
     * @return the collection of {@link Certificate} records that were read from the
     * {@link LineNumberReader}
     * @throws IOException if the {@link LineNumberReader#readLine()} is interrupted
     */
    private Collection<? extends Certificate> consumeCertificateFromReader(LineNumberReader input) throws IOException {
        Set<Certificate> ccCerts= new HashSet<>();
        StringBuilder certMuncher= null;
        // Reading stops when ready() reports false. With a stream that is not fully buffered, this
        // can end the scan before the real end of the input.
        while(input.ready()) {
            String line= input.readLine();
            if(certMuncher != null) {
                certMuncher.append(line).append("\n");
                // The END line is appended before parsing, so the factory sees a complete
                // BEGIN..END block.
                if(line.startsWith(END_TOKEN)) {
                    try {
                        ccCerts.add(mCertificateFactory
                                .generateCertificate(
                                        new ByteArrayInputStream(
                                                certMuncher.toString().getBytes(StandardCharsets.UTF_8))));
                    } catch (CertificateException e) {
                        // A block that fails to parse is skipped and the scan continues with the
                        // next BEGIN line.
                        e.printStackTrace();
                    }
                    // Text between blocks is ignored until the next BEGIN line.
                    certMuncher= null;

                }
            } else if(line.startsWith(BEGIN_TOKEN)) {
                certMuncher= new StringBuilder();
                certMuncher.append(line).append("\n");
            }
        }
        return ccCerts;
    }
}
