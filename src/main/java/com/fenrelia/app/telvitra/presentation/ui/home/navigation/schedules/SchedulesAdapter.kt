/*
 * Shows each Project as a schedule row, with the customer, service, location, formatted date,
 * quote and a status badge whose text and tint come from the project's fields. The adapter keeps
 * its list and changes it in place through addAll and clear. Neither method notifies the
 * RecyclerView, so callers must signal changes themselves. A tap on a row hands its project to the
 * lambda held by OnClickListener.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.schedules

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScheduleItemBinding
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Project
import util.DateFormatter

class SchedulesAdapter(
    private var projectList: ArrayList<Project>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<SchedulesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ScheduleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflator = LayoutInflater.from(parent.context)
        val binding = ScheduleItemBinding.inflate(layoutInflator, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return projectList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        // Request may be null, in which case the safe calls below set the name, service and
        // location texts to null.
        val project = projectList[position]
        val request = project.request

        holder.binding.tvClientName.text = request?.customerName

        holder.binding.tvProjStatus.text = project.status

        // Both branches assign text because row views are recycled, and leaving one out would show
        // a previous row's date.
        if(project.scheduleDate != null){
            holder.binding.tvScheduledDate.text = DateFormatter.convertDate(project.scheduleDate)
        } else {
            holder.binding.tvScheduledDate.text = ""
        }

        // A reported project shows "Resolved" once a resolve message exists
        val isReported = project.reported == true
        // The comparison with true treats a null reported flag as not reported, so the status text
        // from above stays.
        if (isReported) {
            holder.binding.tvProjStatus.text = "Reported"
            if (!project.reportResolveMessage.isNullOrEmpty()) {
                holder.binding.tvProjStatus.text = "Resolved"
            }
        }

        holder.binding.tvProjTitle.text = request?.service
        holder.binding.tvProjLoc.text = request?.location

        // A null or zero quote blanks the amount field.
        if(project.quoteAmount != null && project.quoteAmount != 0.0){
            // Double.toString is used unformatted, so a quote of 1500 is shown as "1500.0".
            holder.binding.tvQuotationAmount.text = project.quoteAmount.toString()
        } else {
            holder.binding.tvQuotationAmount.text = ""
        }

        // The tint is chosen from the raw status rather than the displayed text. A reported
        // project with status "Job Started" shows "Reported" on a green badge, while a null status
        // gets blue-grey.
        if (project.status?.contains("Job") == true) {
            holder.binding.tvProjStatus.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.badge_green
                )
            )
        } else {
            holder.binding.tvProjStatus.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.badge_blue_grey
                )
            )
        }

        holder.itemView.setOnClickListener {
            // The list is indexed with the position captured when the row was bound, not the
            // holder's current position.
            onClickListener.onClick(projectList[position])
        }
    }

    fun addAll(projects: Collection<Project>) {
        projectList.addAll(projects)
    }

    fun clear() {
        projectList.clear()
    }

    /**
     * Wraps a Kotlin lambda so the owner can pass a plain function as the row-click handler.
     */
    class OnClickListener(val clickListener: (project: Project) -> Unit) {
        fun onClick(project: Project) = clickListener(project)
    }

}
