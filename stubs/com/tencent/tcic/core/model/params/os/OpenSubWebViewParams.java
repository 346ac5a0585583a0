// Stand-in for a parameter class of the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves.
// The app names it only as the payload type that classroom.ApiParamRegistry maps a bridge call to; no field is read.
package com.tencent.tcic.core.model.params.os;

public class OpenSubWebViewParams {
}
