/*
 * Lists the reviews of one of the session's companies and lets the user switch company through the
 * options menu. When the view is created, the first session company is chosen, the list is set up,
 * a fetch is started and the view model's review result is observed. Choosing a menu item changes
 * companyId and fetches again. Each fetch first passes a connection check, and results arrive only
 * through the observer, which copies them into reviewList and then into the adapter.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ReviewsBinding
import common.ContactIntents
import app.resource.ResourceState
import logging.Logger
import network.NetworkRetryCallback
import app.util.LoadingDialog
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.Review
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReviewsFragment : Hilt_ReviewsFragment(R.layout.fragment_reviews) {
	
	private lateinit var binding: ReviewsBinding
	private lateinit var reviewsAdapter: ReviewsAdapter
	/**
	 * A value of -1 means no company has been chosen yet. getReviews sends no request while it is
	 * -1 or null, for example when the session has no companies.
	 */
	private var companyId: Long? = -1
	private var reviewList = ArrayList<Review>()
	private lateinit var menuHost: MenuHost
	/**
	 * Mirrors the companies added as menu items, so a selected item can be mapped back to its
	 * company by title.
	 */
	private var companiesList = ArrayList<Company>()
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Created once per fragment instance, so its rows are kept when the view is recreated and
		// stay until a successful result replaces them.
		reviewsAdapter = ReviewsAdapter(ArrayList())
		
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = ReviewsBinding.bind(view)
		menuHost = activity!!
		setMenu()
		if (sessionManager.companies.value!=null && sessionManager.companies.value!!.isNotEmpty()) {
			companyId = sessionManager.companies.value?.get(0)?.id
		}
		binding.reviewsRecyclerview.setHasFixedSize(true)
		val layoutManager = LinearLayoutManager(context)
		layoutManager.orientation = LinearLayoutManager.VERTICAL
		binding.reviewsRecyclerview.layoutManager = layoutManager
		binding.reviewsRecyclerview.addItemDecoration(
			DividerItemDecoration(
				context,
				DividerItemDecoration.VERTICAL
			)
		)
		binding.reviewsRecyclerview.adapter = reviewsAdapter
		reviews()
		observeReviews()
		
		
	}
	
	private fun setMenu() {
		// Registered against viewLifecycleOwner at RESUMED, so the items exist only while the view
		// is resumed, and the provider is removed along with the view.
		menuHost.addMenuProvider(object :MenuProvider{
			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				menu.clear()
				companiesList.clear()
				if (sessionManager.companies.value!=null && sessionManager.companies.value!!.isNotEmpty()) {
					for (company in sessionManager.companies.value!!) {
						menu.add(company.name)
						companiesList.add(company)
					}
				}
			}
			
			// Matches on the item title, so if two companies share a name, each match sets
			// companyId and starts a fetch, and the last one wins.
			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				var handled = false
				for (company in companiesList) {
					if (company.name?.equals(menuItem.title) == true) {
						companyId = company.id
						reviews()
						handled = true
					}
				}
				return handled
			}
			
		},viewLifecycleOwner,Lifecycle.State.RESUMED)
	}
	
	private fun getReviews() {
		if (companyId!=null && companyId!=-1L) {
			profileViewModel.getCompanyReviews(companyId!!)
		}
	}
	
	private fun observeReviews() {
		profileViewModel.getCompanyReviewsResult().observe(viewLifecycleOwner) {
			val resource = it.peekContent()
			if (resource != null) {
				when (resource.state) {
					ResourceState.LOADING -> Logger.log("loading...")
					ResourceState.ERROR -> {
						Logger.error("error...")
						Logger.error(resource.message)
						val errorResponse = resource.data?.errorResponse
						if (errorResponse!=null && context!=null) {
							LoadingDialog.handleErrorResponse(errorResponse,context!!)
						}
						
					}
					// reviewList is rebuilt from scratch, then the adapter is cleared, refilled
					// from it and fully redrawn. A null or empty content list shows the no-reviews
					// view instead.
					ResourceState.SUCCESS -> {
						reviewList.clear()
						val companyResponse = resource.data
						val reviews = companyResponse?.reviews?.content
						if (reviews!=null&&reviews.isNotEmpty()) {
							binding.reviewsRecyclerview.visibility = View.VISIBLE
							binding.noReviews.visibility = View.GONE
							for (review in reviews) {
								reviewList.add(review)
							}
							reviewsAdapter.clear()
							reviewsAdapter.addAll(reviewList)
							reviewsAdapter.notifyDataSetChanged()
						} else {
							binding.reviewsRecyclerview.visibility = View.GONE
							binding.noReviews.visibility = View.VISIBLE
						}
						Logger.log("success")
					}
					else -> {}
				}
			}
			
		}
	}
	
	private fun reviews() {
		// onRetry calls reviews() again, so each retry repeats the connection check before
		// fetching.
		ContactIntents.checkConnection(requireActivity(), object : NetworkRetryCallback {
			override fun onSuccess() {
				getReviews()
			}
			
			override fun onFailure() {
				// Uses a Snackbar while the fragment has a view, and falls back to a Toast
				// otherwise.
				if (view != null)
					view?.let {
						Snackbar.make(
							it,
							"No internet Connection",
							Snackbar.LENGTH_SHORT
						).show()
					}
				else {
					Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT)
						.show()
				}
			}
			
			override fun onRetry() {
				reviews()
			}
			
		})
	}
	
}
