/*
 * Shows a launch splash driven by the view model's result. When the result succeeds with a
 * non-empty start list, the first entry's image fills the background, and tapping it opens that
 * entry's content URL in a web view. Once the image is ready, a countdown runs on the skip label
 * and then calls next(). A failed result or an empty list calls next() at once. Every timer sits
 * in one CompositeDisposable, and clearing it stops a countdown before it can call next().
 */
package com.ls.android.zj

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx._fragmentArgsProvider
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.web.WebViewActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_launcher.view.*
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LauncherFragment : BaseFragment() {

	val viewModel: LauncherViewModel.ViewModel by lifecycleAwareLazy(this) {
		MvRxViewModelProvider.get(
			LauncherViewModel.ViewModel::class.java,
			LauncherState::class.java,
			FragmentViewModelContext(requireActivity(), _fragmentArgsProvider(), this),
			LauncherViewModel.ViewModel::class.java.name
		).apply {
			// Each state change calls postInvalidate, but invalidate() is empty, so the screen is
			// updated only from the asyncSubscribe callback in onCreate.
			subscribe(this@LauncherFragment) { postInvalidate() }
		}
	}

	private var isOpenBanner: Boolean = false
	private val disposables = CompositeDisposable()

	companion object {
		fun newInstance() = LauncherFragment()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewModel.asyncSubscribe(LauncherState::result, onFail = {
			next()
		}) { result ->
			if (result.homeMsgObj?.startList?.isNotEmpty() == true) {
				view!!.backImageView.setOnClickListener {
					// Clearing stops the countdown, so its completion cannot open MainActivity
					// while the web view is showing.
					disposables.clear()
					startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
						putExtra("url", result.homeMsgObj?.startList?.get(0)?.contentUrl ?: "")
					})
				}
				GlideApp.with(context!!).asBitmap().load(result.homeMsgObj?.startList?.get(0)?.imgUrl ?: "").into(object : BitmapImageViewTarget(view!!.backImageView) {
					override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
						super.onResourceReady(resource, transition)

						this@LauncherFragment.view!!.loadingTextView.visibility = View.VISIBLE
						// Counts down from 3 to 0, then moves on
						disposables.add(
								Observable.interval(0, 1, TimeUnit.SECONDS)
										.map {
											// interval emits 0, 1, 2, 3 and the labels read 3s,
											// 2s, 1s, 0s. take(4) then completes, and completion
											// calls next().
											3 - Math.abs(it)
										}
										.take(4)
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe({
											this@LauncherFragment.view!!.loadingTextView.text = "${it}s跳过"
										}, {
											Timber.e(it)
										}, {
											next()
										}))
					}
				})
			}
			else {
				next()
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View =
			inflater.inflate(R.layout.fragment_launcher, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The skip label clears the countdown before calling next(), so MainActivity is not
		// started a second time when the timer ends.
		this.view!!.loadingTextView.setOnClickListener {
			disposables.clear()
			next()
		}
	}

	fun next() {
		startActivity(Intent(requireActivity(), MainActivity::class.java))
		// Finishing the host activity removes the splash, so Back cannot return to it.
		requireActivity().finish()
	}

	override fun invalidate() {

	}

	override fun onStop() {
		super.onStop()
		// A countdown cleared here does not restart later, so its completion never calls next().
		disposables.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		disposables.clear()
	}
}
