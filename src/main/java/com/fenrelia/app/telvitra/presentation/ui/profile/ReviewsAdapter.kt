/*
 * Shows a list of reviews in a RecyclerView, one inflated review item per entry, filling in the
 * name, date, service, comment and rating from each Review. The adapter reads and changes the very
 * list passed to its constructor. addAll and clear change that list without notifying the
 * RecyclerView, so the caller must call a notify method afterwards, as ReviewsFragment does with
 * notifyDataSetChanged.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewItemBinding
import util.DateFormatter
import com.fenrelia.app.telvitra.data.remote.model.Review

class ReviewsAdapter(private var reviewList:ArrayList<Review>) :
	RecyclerView.Adapter<ReviewsAdapter.ViewHolder>() {
	inner class ViewHolder(val binding: ReviewItemBinding) : RecyclerView.ViewHolder(binding.root)
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val view = ReviewItemBinding.inflate(inflater,parent, false)
		return ViewHolder(view)
	}
	
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		if (reviewList.isNotEmpty()) {
			val review = reviewList[position]
			holder.binding.userNameView.text = review.reviewedBy
			holder.binding.dateView.text = DateFormatter.format(review.createdOn)
			holder.binding.serviceView.text = review.service
			holder.binding.commentView.text = review.comment
			// Rating is set when a value exists and cleared otherwise, so a recycled row does not
			// keep the previous review's rating.
			if (review.value != null)
				holder.binding.ratingBar.rating = review.value!!
			else
				holder.binding.ratingBar.rating = 0f
			
		}
	}
	
	override fun getItemCount(): Int {
		return reviewList.size
	}
	/**
	 * Appends without notifying the RecyclerView; whoever owns the adapter must trigger the
	 * redraw.
	 */
	fun addAll(reviews: Collection<Review>) {
		reviewList.addAll(reviews)
	}
	
	fun clear() {
		reviewList.clear()
	}
	
}
