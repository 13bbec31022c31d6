/*
 * Shows a bottom sheet that lists the cars of a LoveCarResult, one radio button per licence
 * number. It reports the user's pick, delete request or add request through listeners set by the
 * caller. initDialog builds the whole view and dialog, and the constructor calls it at once, so
 * setDialogCheckPos and setAddCarNum only change the pre-checked row the next time initDialog
 * runs. Picking a row records dialogCheckPos, and on the check-change path also carNum, then
 * dismisses the sheet.
 */
package com.ls.android.zj.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ls.android.persistence.vo.LoveCarResult;
import com.ls.android.zj.R;

import java.util.ArrayList;
import java.util.List;

public class CarInfoDialog {
	private Context context;
	private BottomSheetDialog mCarDialog;
	private CarInfoDialog mCarInfoDialog;
	private LoveCarResult mLoveCarResult;
	/**
	 * Licence number of the car to pre-check. When it is non-empty it takes precedence over
	 * dialogCheckPos, and the check-change path clears it and then sets it to the newly checked
	 * car.
	 */
	private String carNum;
	/**
	 * Index into the car list used to pre-check a row when carNum is empty. It is updated to the
	 * tapped row's index on every selection.
	 */
	private int dialogCheckPos;
	private setCarInfoDeleteListener carInfoDeleteListener;
	private setCarInfoListener carInfoListener;
	private View.OnClickListener addCarListener;
	/**
	 * Holds the buttons of the current view only. The rows are plain LinearLayouts, not a
	 * RadioGroup, so mutual exclusion is done by hand through this list.
	 */
	private List<RadioButton> radioButtonList = new ArrayList<RadioButton>();

	public CarInfoDialog(Context context, LoveCarResult mLoveCarResult) {
		this.context = context;
		this.mLoveCarResult = mLoveCarResult;
		initDialog();
	}

	public void setDialogCheckPos(int dialogCheckPos) {
		this.dialogCheckPos = dialogCheckPos;
	}

	public void setAddCarNum(String carNum) {
		this.carNum = carNum;
	}

	private Context getContext() {
		return context;
	}

	public void initDialog(LoveCarResult mLoveCarResult) {
		this.mLoveCarResult = mLoveCarResult;
		initDialog();
	}

	public void initDialog() {
		// Rebuilding replaces the dialog, so the old one is dismissed and the button list cleared
		// first; otherwise the new listeners would also uncheck buttons of the discarded view.
		if (mCarDialog != null) {
			mCarDialog.dismiss();
		}
		radioButtonList.clear();
		mCarDialog = new BottomSheetDialog(getContext());
		View dialogView = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_my_love_car, null);
		TextView addCarT = dialogView.findViewById(R.id.caradd_tv);
		LinearLayout radioGroup = dialogView.findViewById(R.id.radioGroup);
		if (mLoveCarResult != null && mLoveCarResult.getCarList() != null
				&& mLoveCarResult.getCarList().size() > 0) {
			for (int i = 0; i < mLoveCarResult.getCarList().size(); i++) {
				final int pos = i;
				final LoveCarResult.CarInfo carInfo = mLoveCarResult.getCarList().get(pos);
				LinearLayout maLinearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_my_love_car_item, null);
				// Inflating with a null parent drops the item root's layout parameters, so
				// full-width parameters are set here.
				maLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				RadioButton rb = maLinearLayout.findViewById(R.id.car_license_no_rb);
				radioButtonList.add(rb);
				// Example: with carNum "A1", the row whose licence is "A1" is checked wherever it
				// sits. With carNum empty and dialogCheckPos 2, the third row is checked. These
				// calls run before the listeners are attached, so they report nothing.
				if (!TextUtils.isEmpty(carNum) && carNum.equals(carInfo.getLicenseNo())) {
					rb.setChecked(true);
				} else if (TextUtils.isEmpty(carNum) && i == dialogCheckPos) {
					rb.setChecked(true);
				}
				// The row index is kept in the tag and parsed back in both listeners; the size
				// check there keeps a stale index from reaching get.
				rb.setTag(pos);
				// Handles a tap on a row that is already checked. A radio button does not change
				// state then, so no check-change event fires, and this path reports the car and
				// dismisses. Unlike the check-change path, it leaves carNum as it was.
				rb.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The check-change listener has already reported and dismissed this tap.
						if (!mCarDialog.isShowing()) {
							return;
						}
						if (radioButtonList != null && radioButtonList.size() > 0) {
							for (RadioButton radioButton : radioButtonList) {
								if (radioButton != view) {
									radioButton.setChecked(false);
								}
							}
						}
						RadioButton button = (RadioButton) view;
						button.setChecked(true);
						Object tag = button.getTag();
						if (tag != null) {
							try {
								dialogCheckPos = Integer.valueOf(tag + "");
								if (mLoveCarResult != null && mLoveCarResult.getCarList() != null && mLoveCarResult.getCarList().size() > dialogCheckPos) {
									if (carInfoListener != null) {
										carInfoListener.onCarInfoListener(mLoveCarResult.getCarList().get(dialogCheckPos));
									}
									mCarDialog.dismiss();
								}
							} catch (Exception e) {
							}
						}
					}
				});
				rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Only a newly checked row acts; the false events raised when the loop
						// below unchecks the other rows return here.
						if (!isChecked) {
							return;
						}
						// The loop also unchecks the tapped button itself, which is why it is
						// checked again right after.
						if (radioButtonList != null && radioButtonList.size() > 0) {
							for (RadioButton radioButton : radioButtonList) {
								radioButton.setChecked(false);
							}
						}
						// carNum is cleared and then set to the picked row's licence, so a later
						// rebuild pre-checks that car by licence rather than by position.
						carNum = "";
						buttonView.setChecked(true);
						Object tag = buttonView.getTag();
						if (tag != null) {
							try {
								dialogCheckPos = Integer.valueOf(tag + "");
								if (mLoveCarResult != null && mLoveCarResult.getCarList() != null && mLoveCarResult.getCarList().size() > dialogCheckPos) {
									carNum = mLoveCarResult.getCarList().get(dialogCheckPos).getLicenseNo();
									if (carInfoListener != null) {
										carInfoListener.onCarInfoListener(mLoveCarResult.getCarList().get(dialogCheckPos));
									}
									mCarDialog.dismiss();
								}
							} catch (Exception e) {
							}
						}
					}
				});
				rb.setText(carInfo.getLicenseNo());
				// Only reports the row's prefId and ignores rows without one. The row stays in the
				// sheet until the caller rebuilds it.
				maLinearLayout.findViewById(R.id.delete_license_no_icontextview).setOnClickListener(view -> {
					if (carInfo == null || TextUtils.isEmpty(carInfo.getPrefId())) {
						return;
					}
					if (carInfoDeleteListener != null) {
						carInfoDeleteListener.onDeleteListener(carInfo.getPrefId());
					}
				});

				radioGroup.addView(maLinearLayout);
			}
		}
		// The add listener is looked up at click time, so setAddCarListener may be called after
		// initDialog.
		addCarT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (addCarListener != null) {
					addCarListener.onClick(view);
				}
			}
		});
		dialogView.findViewById(R.id.carrclose_tv).setOnClickListener(view -> mCarDialog.dismiss());

		mCarDialog.setContentView(dialogView);
	}

	public void showDialog() {
		if (mCarDialog != null && !mCarDialog.isShowing()) {
			mCarDialog.show();
		}
	}

	public void dismissDialog() {
		if (mCarDialog != null && mCarDialog.isShowing()) {
			mCarDialog.dismiss();
		}
	}

	/**
	 * Listeners are read when an event fires, so they can be set before or after the dialog is
	 * built.
	 */
	public void setCarInfoListener(setCarInfoListener listener) {
		carInfoListener = listener;
	}

	public void setCarInfoDeleteListener(setCarInfoDeleteListener listener) {
		carInfoDeleteListener = listener;
	}

	public void setAddCarListener(View.OnClickListener listener) {
		addCarListener = listener;
	}

	/**
	 * Receives the chosen car from either selection path; the sheet is dismissed right after the
	 * call.
	 */
	public interface setCarInfoListener {
		void onCarInfoListener(LoveCarResult.CarInfo carInfo);
	}

	/**
	 * Receives the prefId of the row whose delete icon was tapped; an empty prefId is never
	 * passed.
	 */
	public interface setCarInfoDeleteListener {
		void onDeleteListener(String prefId);
	}
}
