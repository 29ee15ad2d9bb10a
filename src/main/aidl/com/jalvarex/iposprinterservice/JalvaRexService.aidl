package com.jalvarex.iposprinterservice;

import com.jalvarex.iposprinterservice.JalvaRexCallback;

/** The commands that printService sends to the handheld's printer service. */
interface JalvaRexService {
    void printerInit(JalvaRexCallback callback);
    void printSpecifiedTypeText(String text, String typeface, int fontsize, JalvaRexCallback callback);
    void printBlankLines(int lineCount, int lineHeight, JalvaRexCallback callback);
    void printRawData(in byte[] rawPrintData, JalvaRexCallback callback);
    void setPrinterPrintAlignment(int alignment, JalvaRexCallback callback);
    void printQRCode(String data, int modulesize, int errorCorrectionLevel, JalvaRexCallback callback);
    void printerPerformPrint(int feedlines, JalvaRexCallback callback);
}
