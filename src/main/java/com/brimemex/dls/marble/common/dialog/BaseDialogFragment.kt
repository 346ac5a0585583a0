package com.brimemex.dls.marble.common.dialog

import androidx.fragment.app.DialogFragment

/** Root of the app's dialog fragments. */
abstract class BaseDialogFragment : DialogFragment()
