/*
 * Renders each Project as a row with the customer name, creation date, status, service name and
 * location, and passes taps to an OnClickListener that wraps a lambda. The adapter works on the
 * list given to its constructor. addAll and clear change that list without notifying the
 * RecyclerView, so the caller has to trigger a refresh after them.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.leads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.telvitra.data.remote.model.Project
import app.binding.ProjectItemBinding
import util.DateFormatter

class ProjectRecyclerAdapter(
    private var projectList: ArrayList<Project>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<ProjectRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = this.projectList[position]
        holder.binding.clientName.text = item.customerName
        // Date text is set when createdOn is present and cleared otherwise.
        if (item.createdOn != null) {
            holder.binding.projectDate.text = DateFormatter.format(item.createdOn)
        } else {
            holder.binding.projectDate.text = ""
        }
        holder.binding.projectStatus.text = item.status
        // The displayed status follows a fixed rule: reported true shows "Reported", and a
        // non-empty reportResolveMessage turns that into "Resolved"; reported false or null keeps
        // item.status. So reported=true with message "done" shows Resolved.
        if (item.reported == true) {
            holder.binding.projectStatus.text = "Reported"
            if (item.reportResolveMessage?.isNotEmpty() == true) {
                holder.binding.projectStatus.text = "Resolved"
            }
        }
        holder.binding.projectTitle.text = item.serviceName
        holder.binding.projectLocation.text = item.location

        holder.itemView.setOnClickListener ( View.OnClickListener {
            // Looks up the item by the position captured when the row was bound, at the moment of
            // the click.
            onClickListener.onClick(projectList[position])
        } )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun addAll(projects: Collection<Project>) {
        projectList.addAll(projects)
    }

    fun clear() {
        projectList.clear()
    }

    override fun getItemCount(): Int {
        return projectList.size
    }

    inner class ViewHolder(val binding: ProjectItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Lets callers pass a plain function, which onClick calls with the tapped Project.
     */
    class OnClickListener(val clickListener: (project: Project)-> Unit){
        fun onClick(project: Project) = clickListener(project)

    }
}
