// Stands in for minified WorkManager job-scheduler helpers: SystemJobScheduler's getPendingJobs and
// cancelJobById are private in work-runtime.
package g4

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context

object a_2 { @JvmStatic fun b(context: Context): JobScheduler = context.getSystemService(JobScheduler::class.java)!! }

object c_2 {
    @JvmStatic fun c(context: Context, scheduler: JobScheduler?): List<JobInfo>? = scheduler?.allPendingJobs
    @JvmStatic fun a(scheduler: JobScheduler?, id: Int) { scheduler?.cancel(id) }
}
