// Stand-in for the Baidu face liveness SDK's status codes (not served).
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK, Detect_NoFace, Detect_FacePointOut, Liveness_Eye, Liveness_OK, Liveness_Completion, Error_Timeout, Error_DetectTimeout, Error_LivenessTimeout
}
