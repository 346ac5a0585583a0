/*
 * Declares a fragment that adds nothing to BaseFragment.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui;

import com.brimemex.dls.marble.common.base.BaseFragment;

public class EntityDetailFragment extends BaseFragment {
}
