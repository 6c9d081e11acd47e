// Stand-in for Tencent MTA (com.tencent.stat), which is not served: a plain stand-in that lets the
// app run.
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT
}
