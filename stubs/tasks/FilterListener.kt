// Stand-in name: the filter adapter queues GPUImage's set-filter runnable under this package.
package tasks

typealias FilterListener = render.FilterListener
