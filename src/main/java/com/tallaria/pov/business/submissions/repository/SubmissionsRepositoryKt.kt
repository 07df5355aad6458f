package com.tallaria.pov.business.submissions.repository
