// Stand-in for the handheld's printer service (a device, not rebuilt): keeps the page it is sent
// as text and hands it back on printerPerformPrint.
package com.jalvarex.iposprinterservice;

import android.os.RemoteException;

public class StandInPrinter extends JalvaRexService.Stub {
    private final StringBuilder page = new StringBuilder();

    private synchronized void add(String text, JalvaRexCallback callback) throws RemoteException {
        page.append(text);
        callback.onRunResult(true);
    }

    @Override
    public synchronized void printerInit(JalvaRexCallback callback) throws RemoteException {
        page.setLength(0);
        callback.onRunResult(true);
    }

    @Override
    public void printSpecifiedTypeText(String text, String typeface, int fontsize, JalvaRexCallback callback) throws RemoteException {
        add(text, callback);
    }

    @Override
    public void printBlankLines(int lineCount, int lineHeight, JalvaRexCallback callback) throws RemoteException {
        add("\n".repeat(lineCount), callback);
    }

    @Override
    public void printRawData(byte[] rawPrintData, JalvaRexCallback callback) throws RemoteException {
        add("[raw " + rawPrintData.length + " bytes]\n", callback);
    }

    @Override
    public void setPrinterPrintAlignment(int alignment, JalvaRexCallback callback) throws RemoteException {
        add("", callback);
    }

    @Override
    public void printQRCode(String data, int modulesize, int errorCorrectionLevel, JalvaRexCallback callback) throws RemoteException {
        add("[QR " + data.trim() + "]\n", callback);
    }

    @Override
    public synchronized void printerPerformPrint(int feedlines, JalvaRexCallback callback) throws RemoteException {
        callback.onReturnString(page.toString());
        page.setLength(0);
    }
}
