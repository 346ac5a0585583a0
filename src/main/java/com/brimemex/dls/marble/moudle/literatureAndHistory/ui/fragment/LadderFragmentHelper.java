/*
 * Final class with no members, so it holds no state or behaviour.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment;

public final class LadderFragmentHelper {}
