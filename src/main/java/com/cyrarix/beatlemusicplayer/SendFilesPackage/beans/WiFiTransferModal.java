package com.cyrarix.beatlemusicplayer.SendFilesPackage.beans;

import java.io.Serializable;

/**
 * The header of one transfer connection. A file sender fills the name and length and the file's
 * bytes follow it on the socket; the client's handshake fills only inetAddress. Its fields are a
 * String or a primitive, the only kinds the receiver's class check lets through.
 */
public class WiFiTransferModal implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileName;
    private long fileLength;
    private String inetAddress;

    public WiFiTransferModal() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public String getInetAddress() {
        return inetAddress;
    }

    public void setInetAddress(String inetAddress) {
        this.inetAddress = inetAddress;
    }
}
