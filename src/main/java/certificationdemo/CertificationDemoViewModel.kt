package certificationdemo

import com.brimemex.dls.marble.common.base.BaseViewModel

/**
 * View model of the certificate demo screen, which only draws its fixed texts.
 */
class CertificationDemoViewModel : BaseViewModel()
