/*
 * Reads and records, through the caller's JDBC connection, the workers of one aportante, branch
 * and period: liquidation lines already in planillas, register employees without one, workers
 * named in an uploaded file, and workers of planillas whose cab_estado is 2 or 3. Several readers
 * first call guardarCotizantesPlanillaPaga, which draws a value from the sequence
 * cotizantes_planilla_actual and stores a snapshot of workers in cotizantes_planilla_per_actual
 * under it. Later calls use that id to exclude, join or prune those workers. There are no fields,
 * so shared state lives only in those tables. Every method but obtenerEmpleadosTrasladoAFP prints
 * exceptions and returns what it built so far.
 */
package net.dordelix.cotizantesPlanilla.helper;

import com.jtccia.util.BaseDatos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.dordelix.cotizantesPlanilla.vo.CotizantesActivosPlan;
import net.dordelix.cotizantesPlanilla.vo.CotizantesPlanillaPaga;
import net.dordelix.cotizantesPlanilla.vo.EmpleadosPlanilla;
import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.ic.services.ValidadorActivosServiceImpl;
import net.dordelix.validaciones.entidad.Cotizantes;

/**
 * Instances hold no state, so one object can serve any number of calls. Statements and result sets
 * are closed in each method's finally block. The connection is passed to BaseDatos.cerrarConexion
 * only in obtenerPlanillaAsociada, and in obtenerCantidadEmpleados when close is true.
 */
public class CotizantePlanillaPeriodoActualHelper {

	/**
	 * Returns one entry per distinct worker row whose liquidation lines for the pension period sit
	 * in planillas that also have a registro_tipo_11 row, when that worker has no line in any
	 * planilla of the period with cab_estado 2 or 3. Because liq_num_planilla, liq_tipo_planilla
	 * and liq_subtipo_cot are in the DISTINCT list, a worker in two such planillas yields two
	 * entries. Period, branch and employer fields are copied from the arguments, not from the row.
	 */
	public List<CotizantesActivosPlan> obtenerCotizantesPerActual(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,
			Connection conexion, final String tipoPlanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		CotizantesActivosPlan cotizantesActivosPlan;
		List<CotizantesActivosPlan> listCotizantesActivosPlan = new ArrayList<CotizantesActivosPlan>();

		try {

			// The allowed tipos de cotizante come from the shared ValidadorActivosServiceImpl
			// instance, looked up by the TIPO_PLANILLA value tipoPlanilla.
			ValidadorActivosService validador = ValidadorActivosServiceImpl
					.getInstance();
			List<ValorCampo> valoresPosibles = (List<ValorCampo>) validador
					.obtenerValoresPosibles("TIPO_PLANILLA", tipoPlanilla,
							"TIPO_COTIZANTE");
			// Turns the allowed values into the text of a SQL IN list. Integer.valueOf strips
			// leading zeros, so "01", "3" and "40" give "1,3,40". A non-numeric value throws
			// NumberFormatException, which the catch turns into an empty result. A comma is added
			// only while another value follows, so there is no trailing separator. With no allowed
			// values the query text ends in "IN ()", which is not valid SQL, and the method again
			// returns an empty list.
			Iterator<ValorCampo> it = valoresPosibles.iterator();
			String tiposCotizantesPosibles = "";

			while (it.hasNext()) {

				ValorCampo valorPosible = (ValorCampo) it.next();
				tiposCotizantesPosibles += Integer.valueOf(valorPosible
						.getValor());

				if (it.hasNext()) {

					tiposCotizantesPosibles += ",";
				}
			}

			// The join to registro_tipo_11 on planilla number, period and planilla type drops
			// lines of planillas without that record. The NOT IN subquery compares
			// liq_tipoide||liq_numide with workers of cab_estado 2 or 3 planillas of the same
			// aportante, branch and period. The left join to empleados_excluidos_planillas_IE
			// keeps a worker unless an exclusion row has the same tipo_planilla. The join to
			// cotizantes_subtipo_6 carries liq_subtipo_cot=6 in its ON clause, so for other
			// subtipos sub6 is always null and the CASE's else branch always passes.
			sql = "select DISTINCT liq_tipoide,liq_numide,"
					+ "liq_prim_apell,liq_seg_apell,liq_prim_nomb,"
					+ "liq_seg_nomb,  liq_num_planilla, liq_tipo_planilla, liq_subtipo_cot "
					+ "from liquidacion_detallada liq_det  "
					+ "INNER JOIN registro_tipo_11  ON "
					+ "(liq_num_planilla = t11_num_planilla  AND    "
					+ "liq_ano_pension = t11_ano_pension  AND "
					+ "liq_mes_pension = t11_mes_pension AND "
					+ "   liq_tipo_planilla = t11_tipo_planilla)  "
					+ "left join empleados_excluidos_planillas_IE ee  on liq_tipo_ide_aport=ee.tipo_ide_ap "
					+ "and liq_num_ide_aport=ee.num_ide_ap and liq_tipoide=ee.tipo_ide_emp  and "
					+ "liq_numide=ee.num_ide_emp  and liq_sucursal=ee.sucursal  "
					+ "left join cotizantes_subtipo_6 sub6 ON tipo_ide=liq_tipoide and "
					+ "numero_ide=liq_numide and liq_subtipo_cot=6 "
					+ "WHERE liq_det.liq_tipo_ide_aport=? AND "
					+ "liq_det.liq_num_ide_aport=? AND "
					+ "liq_det.liq_sucursal=? AND liq_det.liq_ano_pension=? AND "
					+ "liq_det.liq_mes_pension=? AND "
					+ " liq_tipoide||liq_numide NOT IN "
					+ " (select DISTINCT liq_tipoide||liq_numide from cabeza_planilla cab_plan "
					+ "INNER JOIN liquidacion_detallada liq_det on liq_det.liq_num_planilla=cab_plan.cab_num_planilla "
					+ " WHERE cab_plan.cab_tipo_ide=? AND cab_plan.cab_num_ide=? AND cab_plan.cab_sucursal=? "
					+ "AND cab_plan.cab_per_pension_ano=? AND cab_plan.cab_per_pension_mes=? AND cab_plan.cab_estado IN(2,3) )"
					+ " AND CAST(TRIM(liq_tipo_cot)as int) IN "
					+ " ("
					+ tiposCotizantesPosibles
					+ ")"
					+ " and (ee.num_ide_emp is null  or  ee.tipo_planilla<>?) "
					+ " and (case when cast(liq_subtipo_cot as int)=6 then (sub6.tipo_ide is not null and sub6.numero_ide is not null) "
					+ " else (sub6.tipo_ide is null and sub6.numero_ide is null) end) ";

			// Placeholders are numbered in text order. Parameters 1-5 filter the outer liquidation
			// lines, and 6-10 repeat the same aportante, branch and period for the NOT IN
			// subquery. Parameter 11 is the planilla type compared with the exclusion table. The
			// tipo de cotizante list is pasted into the text and takes no index, so any new ?
			// shifts every later index.
			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);

			preparedStatement.setString(6, ideAportante);
			preparedStatement.setString(7, numAportante);
			preparedStatement.setString(8, sucursal);
			preparedStatement.setString(9, anoPens);
			preparedStatement.setString(10, mesPens);

			preparedStatement.setString(11, tipoPlanilla);

			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {

				cotizantesActivosPlan = new CotizantesActivosPlan();

				cotizantesActivosPlan.setTipoDocumentoEmpleado(resultado
						.getString("liq_tipoide"));
				cotizantesActivosPlan.setNumeroDocumentoEmpleado(resultado
						.getString("liq_numide"));

				cotizantesActivosPlan.setAnoPension(anoPens);
				cotizantesActivosPlan.setMesPension(mesPens);
				cotizantesActivosPlan.setSucursal(sucursal);

				cotizantesActivosPlan.setTipoDocumentoEmpleador(ideAportante);
				cotizantesActivosPlan.setNumeroDocumentoEmpleador(numAportante);

				cotizantesActivosPlan.setPrimerNombre(resultado
						.getString("liq_prim_nomb"));
				cotizantesActivosPlan.setSegundoNombre(resultado
						.getString("liq_seg_nomb"));
				cotizantesActivosPlan.setPrimerApellido(resultado
						.getString("liq_prim_apell"));
				cotizantesActivosPlan.setSegundoApellido(resultado
						.getString("liq_seg_apell"));
				cotizantesActivosPlan.setNumeroPlanilla(resultado.getString("liq_num_planilla"));
				
				cotizantesActivosPlan.setTipoPlanilla(resultado.getString("liq_tipo_planilla"));

				// Nombres and apellidos join the first and second parts with one space. String
				// concatenation turns a null part into the text "null", so a worker without a
				// second name gets, for example, "ANA null".
				cotizantesActivosPlan.setNombresEmpleado(resultado
						.getString("liq_prim_nomb")
						+ " "
						+ resultado.getString("liq_seg_nomb"));
				cotizantesActivosPlan.setApellidosEmpleado(resultado
						.getString("liq_prim_apell")
						+ " "
						+ resultado.getString("liq_seg_apell"));

				listCotizantesActivosPlan.add(cotizantesActivosPlan);

			}

		} catch (final Exception e) {

			// Any failure, including the NumberFormatException from the IN list or an SQL error,
			// is only printed. The caller then receives whatever entries were added before the
			// failure.
			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listCotizantesActivosPlan;
	}
	
	/**
	 * Reads the employee register (empleados) rather than liquidations. Returns employees active
	 * in the pension month who have no liquidation line at all in a planilla of this aportante,
	 * branch and period. The NOT IN subquery has no cab_estado filter, so a planilla in any state
	 * hides the worker. The inner join to prestadora_servicios on emp_codigo_afp drops employees
	 * whose AFP code has no match there.
	 */
	public List<CotizantesActivosPlan> obtenerCotizantesPerActualNoGeneradas(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,
			Connection conexion, final String tipoPlanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		CotizantesActivosPlan cotizantesActivosPlan;
		List<CotizantesActivosPlan> listCotizantesActivosPlanillasNoGeneradas = new ArrayList<CotizantesActivosPlan>();
		
		// Calendar months are zero-based, so mesPens "4" sets MONTH 3. The day is set to 1 before
		// getActualMaximum so that a current day such as 31 cannot carry the date into the next
		// month when the fields are resolved. getActualMaximum then gives the month's length: 30
		// for month 4, and 28 or 29 for month 2 depending on the year. A non-numeric anoPens or
		// mesPens throws here, outside the try, so the exception reaches the caller.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, Integer.parseInt(anoPens));
		c.set(Calendar.MONTH, Integer.parseInt(mesPens)
				- 1);
		c.set(Calendar.DAY_OF_MONTH, 1);

		String ultimoDiaMes = String.valueOf(c
				.getActualMaximum(Calendar.DAY_OF_MONTH));

		if (ultimoDiaMes.length() == 1) {

			ultimoDiaMes = "0" + ultimoDiaMes;
		}

		// Both bounds use mesPens exactly as given. "04" yields anoPens + "-04-30" and anoPens +
		// "-04-01", while "4" yields anoPens + "-4-30". These strings are pasted into the SQL as
		// literals, not bound as parameters.
		final String fechaBusqueda = anoPens + "-" + mesPens + "-"
				+ ultimoDiaMes;

		final String fechaBI = anoPens + "-" + mesPens + "-01";

		
		try {

		// The date window keeps an employee who entered on or before fechaBusqueda and meets one
		// of four conditions. These are: emp_estado 'A', the fixed retirement date literal written
		// in the query, retirement between fechaBI and fechaBusqueda, or retirement on or after
		// fechaBusqueda. State 'E' is always excluded. Allowed tipos de vinculación come from a
		// subquery over ic2_valor_campo and ic2_reg_regla_validacion, keyed by the TIPO_PLANILLA
		// value bound from tipoPlanilla. The exclusion and subtipo 6 joins work as in
		// obtenerCotizantesPerActual.
		sql = "SELECT " 
			+ 	"        pse_nombre, emp_tipo_ide, " 
			+	"		emp_num_ide, "
			+ 	"		emp_tipo_vinc, "
			+    "				emp_subtipo, "
			+ 	"		emp_ext_obl, "
			+    "			emp_col_exterior, "
			+ 	" 		emp_dep_ubica, "
			+ 	"		emp_mun_ubica, "
			+    "			emp_prim_apellido, "
			+  " emp_seg_apellido, "
			+  " 			emp_prim_nombre, "
			+  " emp_seg_nombre, emp_salario, "
			+ "				emp_fecha_ingreso, "
			+  " emp_fecha_retiro, "
			+ "				emp_codigo_afp, "
			+    "			emp_codigo_eps, "
			+    		" emp_centro_trabajo, "
			+ 		"	emp_modalidad, "
			+   "		emp_otros_ingresos, "
			+    	" emp_codigo_ccf, "
			+    	"emp_tarifa_pen, emp_tarifa_salud, "
			+   "			emp_upc_adicional, emp_tarifa_sena, "
			+   " 			emp_tarifa_icbf, emp_tarifa_ccf, "
			+ " emp_subtipo, "
			+   "				emp_dias_trabajados, emp_tipo_ide_upc, "
			+ 	"		emp_num_ide_upc, emp_estado, "
			+  "		emp_fecha_retiro_pension, "
			+ " emp_fecha_retiro_riesgos, "
			+  "emp_exo_paraf_salud, "
			+ " 			emp_codigo_arp,id_empleado  "
			+ "	 FROM empleados "
			+ " INNER JOIN prestadora_servicios ON emp_codigo_afp=pse_codigo "
			+ " left join empleados_excluidos_planillas_IE ee on emp_tipo_ide_ap=ee.tipo_ide_ap and  emp_num_ide_ap=ee.num_ide_ap "
			+ " and emp_tipo_ide=ee.tipo_ide_emp and emp_num_ide=ee.num_ide_emp  and emp_sucursal=ee.sucursal "
			+ " left join cotizantes_subtipo_6 sub6 ON tipo_ide=emp_tipo_ide and numero_ide=emp_num_ide and emp_subtipo=6"
			+ " WHERE emp_estado <> 'E'  AND emp_tipo_ide_ap = ? "
			+            " AND emp_num_ide_ap = ? "
			+            " AND emp_sucursal = ? "
			+            " AND (    (    "
			+            " emp_fecha_ingreso <= '"
			+ fechaBusqueda
			+ "' AND emp_estado = 'A') OR ( ( "
			+            " emp_fecha_ingreso <= '"
			+ fechaBusqueda
			+ "') AND ( emp_fecha_retiro = '1900-01-01' OR ( emp_fecha_retiro >= '"
			+            fechaBI
			+ "' AND emp_fecha_retiro <= '"
			+ fechaBusqueda
			+ "' ) OR (emp_fecha_retiro >= '"
			+ fechaBusqueda + "') ))"
			+ 	")   AND CAST(TRIM(emp_tipo_vinc)as int) IN (SELECT CAST(TRIM(vc_valor)as int) FROM ic2_valor_campo WHERE  id IN (SELECT valor1_id FROM ic2_reg_regla_validacion WHERE valor2_id =(SELECT id FROM ic2_valor_campo "
			+  " WHERE campo_id =(SELECT id FROM ic2_campo WHERE etiqueta ='TIPO_PLANILLA') and vc_valor = ?"
			+  ")) AND campo_id = (SELECT id FROM ic2_campo WHERE etiqueta ='TIPO_COTIZANTE')) "
			+ " AND  emp_tipo_ide||emp_num_ide NOT IN (select liq_tipoide||liq_numide "
			+ " from cabeza_planilla cab_plan inner join liquidacion_detallada liq_det "
			+ " on liq_det.liq_num_planilla=cab_plan.cab_num_planilla " 
			+ " WHERE cab_plan.cab_tipo_ide=?"
			+ " AND cab_plan.cab_num_ide=?"
			+ " AND  cab_plan.cab_sucursal=?"
			+ " AND cab_plan.cab_per_pension_ano=?"
			+ " AND cab_plan.cab_per_pension_mes=?"
			+ ")" + " and (ee.num_ide_emp is null  or  ee.tipo_planilla<>?) "
			+ " and (case when cast(emp_subtipo as int)=6 then (sub6.tipo_ide is not null and sub6.numero_ide is not null) "
			+ " else (sub6.tipo_ide is null and sub6.numero_ide is null) end) ";
			

		
			// Placeholder order follows the text. Parameters 1-3 are employer and branch, and 4 is
			// the TIPO_PLANILLA value of the ic2 subquery. Parameters 5-9 are aportante, branch
			// and period for the NOT IN subquery, and 10 is the planilla type of the exclusion
			// check. The date bounds are literals and take no index.
			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, tipoPlanilla);
			preparedStatement.setString(5, ideAportante);
			preparedStatement.setString(6, numAportante);
			preparedStatement.setString(7, sucursal);
			preparedStatement.setString(8, anoPens);
			preparedStatement.setString(9, mesPens);
			preparedStatement.setString(10, tipoPlanilla);
					
			resultado = preparedStatement.executeQuery();
						
			while (resultado.next()) {
				
								
				cotizantesActivosPlan = new CotizantesActivosPlan();

				cotizantesActivosPlan.setTipoDocumentoEmpleado(resultado
						.getString("emp_tipo_ide"));
				cotizantesActivosPlan.setNumeroDocumentoEmpleado(resultado
						.getString("emp_num_ide"));

				cotizantesActivosPlan.setAnoPension(anoPens);
				cotizantesActivosPlan.setMesPension(mesPens);
				cotizantesActivosPlan.setSucursal(sucursal);

				cotizantesActivosPlan.setTipoDocumentoEmpleador(ideAportante);
				cotizantesActivosPlan.setNumeroDocumentoEmpleador(numAportante);

				cotizantesActivosPlan.setPrimerNombre(resultado
						.getString("emp_prim_nombre"));
				cotizantesActivosPlan.setSegundoNombre(resultado
						.getString("emp_seg_nombre"));
				cotizantesActivosPlan.setPrimerApellido(resultado
						.getString("emp_prim_apellido"));
				cotizantesActivosPlan.setSegundoApellido(resultado
						.getString("emp_seg_apellido"));
				// Entries read from the register get "0" as planilla number and planilla type, the
				// same values obtenerEmpleados40 uses.
				cotizantesActivosPlan.setNumeroPlanilla("0");
				cotizantesActivosPlan.setTipoPlanilla("0");

				cotizantesActivosPlan.setNombresEmpleado(resultado
						.getString("emp_prim_nombre")
						+ " "
						+ resultado.getString("emp_seg_nombre"));
				cotizantesActivosPlan.setApellidosEmpleado(resultado
						.getString("emp_prim_apellido")
						+ " "
						+ resultado.getString("emp_seg_apellido"));

				listCotizantesActivosPlanillasNoGeneradas
						.add(cotizantesActivosPlan);

			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listCotizantesActivosPlanillasNoGeneradas;
	}

	/**
	 * Returns the liquidation lines of cab_estado 2 or 3 planillas for the pension period whose
	 * key liq_tipoide||liq_numide equals the trimmed 18 characters starting at position 8 of a
	 * line of file valorCargue in celcargaarchivo. Only file lines beginning with "02" count. No
	 * DISTINCT is applied, so a worker with several lines yields several entries. Each entry
	 * carries the snapshot id, the planilla state and type, and liq_nov_ret as novedad de retiro.
	 */
	public List<CotizantesPlanillaPaga> obtenerCotizantesPerActualPagasCargueArchivo(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,
			Connection conexion, final long valorCargue, final String tipoPlanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		String id = "";
		CotizantesPlanillaPaga cotizantesPlanillaPaga;
		List<CotizantesPlanillaPaga> listCotizantesPlanillaPaga = new ArrayList<CotizantesPlanillaPaga>();

		try {
			sql ="	select liq_num_planilla,liq_tipoide,liq_numide,liq_prim_apell,liq_seg_apell,liq_prim_nomb,liq_seg_nomb,"
					+ " cab_plan.cab_estado,cab_plan.cab_tipo_planilla,cab_plan.cab_num_planilla,liq_nov_ret FROM liquidacion_detallada liq_det "
					+ " INNER JOIN cabeza_planilla cab_plan on liq_det.liq_num_planilla=cab_plan.cab_num_planilla "
					+ " where liq_det.liq_tipo_ide_aport=? AND liq_det.liq_num_ide_aport=? AND liq_det.liq_sucursal=? AND liq_det.liq_ano_pension=?"
					+ " AND  liq_det.liq_mes_pension=? AND cab_plan.cab_estado IN(2,3) AND liq_tipoide||liq_numide "
					+ " IN (select trim(substring(cadena,8,18))	"
					+ " from celcargaarchivo where idarchivo = ? and substring(cadena,1,2) = '02')";

			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);
			// The (int) cast keeps only the low 32 bits of valorCargue, so the file id is bound
			// unchanged only while it fits in an int. obtenerCotizantesPlanillasNoPagasCorrector
			// binds its file id with setLong instead.
			preparedStatement.setInt(6, (int) valorCargue);

			resultado = preparedStatement.executeQuery();

			// The query does not read cotizantes_planilla_per_actual, so the snapshot does not
			// change this result. Each call draws a new sequence value and inserts every worker of
			// the period's cab_estado 2 or 3 planillas, so every call of this method adds a fresh
			// snapshot. If that insert fails, its own catch prints the error, and the returned id
			// still goes on every entry. The id is empty if the sequence read failed.
			id = guardarCotizantesPlanillaPaga(ideAportante, numAportante,
					sucursal, anoPens, mesPens, conexion);

			while (resultado.next()) {
				cotizantesPlanillaPaga = new CotizantesPlanillaPaga();

				cotizantesPlanillaPaga.setTipoDocumentoEmpleado(resultado
						.getString("liq_tipoide"));
				cotizantesPlanillaPaga.setNumeroDocumentoEmpleado(resultado
						.getString("liq_numide"));

				cotizantesPlanillaPaga.setAnoPension(anoPens);
				cotizantesPlanillaPaga.setMesPension(mesPens);
				cotizantesPlanillaPaga.setSucursal(sucursal);

				cotizantesPlanillaPaga
						.setTipoDocumentoEmpleador(ideAportante);
				cotizantesPlanillaPaga
						.setNumeroDocumentoEmpleador(numAportante);

				cotizantesPlanillaPaga.setNombresEmpleado(resultado
						.getString("liq_prim_nomb")
						+ " "
						+ resultado.getString("liq_seg_nomb"));
				cotizantesPlanillaPaga.setApellidosEmpleado(resultado
						.getString("liq_prim_apell")
						+ " "
						+ resultado.getString("liq_seg_apell"));
				cotizantesPlanillaPaga.setEstadoPlanilla(resultado
						.getString("cab_estado"));
				cotizantesPlanillaPaga.setTipoPlanilla(resultado
						.getString("cab_tipo_planilla"));

				cotizantesPlanillaPaga.setNumeroPlanilla(resultado
						.getString("cab_num_planilla"));

				cotizantesPlanillaPaga.setId(id);
				cotizantesPlanillaPaga.setNovedadRetiro(resultado.getString("liq_nov_ret"));

				listCotizantesPlanillaPaga.add(cotizantesPlanillaPaga);
			}
		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			// The result set is closed before its statement. An SQLException from either is
			// printed and not rethrown, so the method still returns the list.
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}

			} catch (SQLException e) {

				e.printStackTrace();
			}
		}

		return listCotizantesPlanillaPaga;
	}

	/**
	 * Returns file workers (file valorCargue, lines starting "02") whose pension-period
	 * liquidation lines are in planillas with cab_estado other than 2 or 3 and with a
	 * registro_tipo_11 record. A worker who also has a line in a cab_estado 2 or 3 planilla of the
	 * period is skipped. One entry is kept per worker and planilla. It still writes a snapshot
	 * through guardarCotizantesPlanillaPaga, but the returned id is discarded and entries carry no
	 * id.
	 */
	public List<CotizantesActivosPlan> obtenerCotizantesPerActualNoPagasCargueArchivo(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,
			Connection conexion, final long valorCargue,
			final String tipoPLanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		CotizantesActivosPlan cotizantesActivosPlan;
		List<CotizantesActivosPlan> listCotizantesPlanillaPan = new ArrayList<CotizantesActivosPlan>();

		// Records which worker-and-planilla keys have already produced an entry. The values are
		// always "" and only the presence of a key matters.
		Map<String, String> mapCotizantesPlanilla = new HashMap<String, String>();

		try {

			sql ="select liq_num_planilla,liq_tipoide,liq_numide,liq_prim_apell,"
					+ "liq_seg_apell,liq_prim_nomb,liq_seg_nomb,cab_plan.cab_estado,"
					+ "cab_plan.cab_tipo_planilla,cab_plan.cab_num_planilla,liq_nov_ret FROM liquidacion_detallada liq_det "
					+ "INNER JOIN cabeza_planilla cab_plan on liq_det.liq_num_planilla=cab_plan.cab_num_planilla "
					+ "INNER JOIN registro_tipo_11  ON "
					+ "(liq_num_planilla = t11_num_planilla  AND    "
					+ "liq_ano_pension = t11_ano_pension  AND "
					+ "liq_mes_pension = t11_mes_pension AND "
					+ "   liq_tipo_planilla = t11_tipo_planilla)  "
					+ " where liq_det.liq_tipo_ide_aport=? AND liq_det.liq_num_ide_aport=? AND "
					+ "liq_det.liq_sucursal=? AND liq_det.liq_ano_pension=? AND "
					+ "liq_det.liq_mes_pension=? AND cab_estado not in (2,3) AND liq_tipoide||liq_numide "
					+ "IN (select trim(substring(cadena,8,18))	"
					+ "from celcargaarchivo where idarchivo = ? and substring(cadena,1,2) = '02') "
					+ "and liq_tipoide||liq_numide not in (select liq_tipoide || liq_numide as numero FROM liquidacion_detallada liq_det "
					+ "INNER JOIN cabeza_planilla cab_plan on liq_det.liq_num_planilla=cab_plan.cab_num_planilla "
					+ "where liq_det.liq_tipo_ide_aport=? AND liq_det.liq_num_ide_aport=? AND liq_det.liq_sucursal=? AND liq_det.liq_ano_pension=?"
					+ " AND  liq_det.liq_mes_pension=? AND cab_plan.cab_estado IN(2,3))";

			// Parameters 1-5 filter the outer lines, and 6 is the file id, cast to int as in
			// obtenerCotizantesPerActualPagasCargueArchivo. Parameters 7-11 repeat aportante,
			// branch and period for the cab_estado 2 or 3 exclusion subquery.
			preparedStatement = conexion.prepareStatement(sql);
			
			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);
			preparedStatement.setInt(6, (int) valorCargue);
			preparedStatement.setString(7, ideAportante);
			preparedStatement.setString(8, numAportante);
			preparedStatement.setString(9, sucursal);
			preparedStatement.setString(10, anoPens);
			preparedStatement.setString(11, mesPens);

			resultado = preparedStatement.executeQuery();

			guardarCotizantesPlanillaPaga(ideAportante, numAportante,
					sucursal, anoPens, mesPens, conexion);

			while (resultado.next()) {

				// The key is type + number + planilla number with no separator; "CC", "123" and
				// planilla "9001" give "CC1239001". The first row with a key creates the entry.
				// Later rows with the same key, such as further lines of that worker in that
				// planilla, are skipped. The same worker in another planilla still gets an entry.
				if ( mapCotizantesPlanilla.get(resultado
						.getString("liq_tipoide")
						+ resultado.getString("liq_numide")+resultado.getString("cab_num_planilla")) == null) {

					cotizantesActivosPlan = new CotizantesActivosPlan();

					cotizantesActivosPlan.setTipoDocumentoEmpleado(resultado
							.getString("liq_tipoide"));
					cotizantesActivosPlan
							.setNumeroDocumentoEmpleado(resultado
									.getString("liq_numide"));

					cotizantesActivosPlan.setAnoPension(anoPens);
					cotizantesActivosPlan.setMesPension(mesPens);
					cotizantesActivosPlan.setSucursal(sucursal);

					cotizantesActivosPlan
							.setTipoDocumentoEmpleador(ideAportante);
					cotizantesActivosPlan
							.setNumeroDocumentoEmpleador(numAportante);

					
					cotizantesActivosPlan
							.setNombresEmpleado(resultado
									.getString("liq_prim_nomb")
									+ " "
									+ resultado.getString("liq_seg_nomb"));
					cotizantesActivosPlan.setApellidosEmpleado(resultado
							.getString("liq_prim_apell")
							+ " "
							+ resultado.getString("liq_seg_apell"));
					cotizantesActivosPlan.setEstadoPlanilla(resultado
							.getString("cab_estado"));
					cotizantesActivosPlan.setTipoPlanilla(resultado
							.getString("cab_tipo_planilla"));

					cotizantesActivosPlan.setNumeroPlanilla(resultado
							.getString("cab_num_planilla"));

					listCotizantesPlanillaPan.add(cotizantesActivosPlan);
				}

				// The key is recorded after every row, new or repeated, so the check above sees it
				// from the next row on.
				mapCotizantesPlanilla
						.put(resultado.getString("liq_tipoide")
								+ resultado.getString("liq_numide")
								+ resultado.getString("cab_num_planilla"), "");

			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}

			} catch (SQLException e) {

				e.printStackTrace();
			}
		}

		return listCotizantesPlanillaPan;
	}

	/**
	 * Returns distinct lines of planillas with cab_estado other than 2 or 3 in the pension period
	 * for the workers in cotizantes. Workers that also have a cab_estado 2 or 3 line for the
	 * period are skipped. The tipo de cotizante must pass an ic2 lookup that uses the fixed
	 * campo_id values 75 and 38, with vc_valor bound to tipoPLanilla. The returned entries carry
	 * no id.
	 */
	public List<CotizantesActivosPlan> obtenerCotizantesPerActualNoPagasCargueArchivoNovedades(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,
			Connection conexion, final List<Cotizantes> cotizantes, final String tipoPLanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		String id = "";
		CotizantesActivosPlan cotizantesActivosPlan;
		List<CotizantesActivosPlan> listCotizantesPlanillaPan = new ArrayList<CotizantesActivosPlan>();
		String tiposNumerosDocumentos = "";

		try {
			
			Iterator<Cotizantes> cotizantesIt = cotizantes.iterator();
			Cotizantes cotizante;
					
			while(cotizantesIt.hasNext()){
				
				cotizante = cotizantesIt.next();				
				// Builds the quoted IN list. Each key is the tipo de documento followed by the
				// número, with single quotes doubled so the text stays one SQL literal; worker
				// "CC" 123 adds 'CC123', and commas go only between keys. An empty cotizantes list
				// leaves "IN ()", which is not valid SQL, so the caller gets an empty list. The
				// same text is pasted into both IN clauses.
				tiposNumerosDocumentos += "'" + (String.valueOf(cotizante.getTipoDocumento())
						+ cotizante.getNumeroDocumento()).replace("'", "''") + "'";				
				
				if(cotizantesIt.hasNext()){
					
					tiposNumerosDocumentos += ",";
				}
				
			}
			
			
			sql ="select distinct liq_num_planilla,liq_tipoide,liq_numide,liq_prim_apell,"
					+ "liq_seg_apell,liq_prim_nomb,liq_seg_nomb, cab_plan.cab_estado,"
					+ "cab_plan.cab_tipo_planilla,cab_plan.cab_num_planilla from liquidacion_detallada liq_det "
					+ "INNER JOIN cabeza_planilla cab_plan on liq_det.liq_num_planilla=cab_plan.cab_num_planilla "
					+ "where liq_det.liq_tipo_ide_aport=? AND liq_det.liq_num_ide_aport=? AND "
					+ "liq_det.liq_sucursal=? AND liq_det.liq_ano_pension=? AND "
					+ "liq_det.liq_mes_pension=? AND cab_plan.cab_estado NOT IN(2,3) AND liq_tipoide||liq_numide "
					+ "IN (" + tiposNumerosDocumentos + ")" 
					+ " AND liq_tipoide||liq_numide  NOT IN (select liq_tipoide||liq_numide "
					+ " from liquidacion_detallada liq_det"
					+	"	INNER JOIN cabeza_planilla cab_plan on liq_det.liq_num_planilla=cab_plan.cab_num_planilla"
					+	" where liq_det.liq_tipo_ide_aport=?"
					+	" AND liq_det.liq_num_ide_aport=?"
					+	"	AND liq_det.liq_sucursal=?"
					+	"	AND liq_det.liq_ano_pension=?"
					+	"	AND liq_det.liq_mes_pension=?"
					+	"	AND cab_plan.cab_estado IN(2,3)"
					+	"	AND liq_tipoide||liq_numide IN (" + tiposNumerosDocumentos + ")"
					+	")"
					+ 	"AND CAST(TRIM(liq_tipo_cot)as int)  IN (select cast(trim(vc_valor)as int) AS TIPO_COTIZANTE"
					+   " from ic2_valor_campo where id  IN (select valor1_id FROM "
					+	" ic2_reg_regla_validacion where valor2_id = (select id from ic2_valor_campo "
					+	"WHERE campo_id = 75 and vc_valor = ?)) AND  campo_id = 38)";

			// Parameters 1-5 are the outer filter, 6-10 the cab_estado 2 or 3 subquery, and 11 the
			// planilla type. The two key lists are inlined text and take no index.
			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);
			preparedStatement.setString(6, ideAportante);
			preparedStatement.setString(7, numAportante);
			preparedStatement.setString(8, sucursal);
			preparedStatement.setString(9, anoPens);
			preparedStatement.setString(10, mesPens);
			preparedStatement.setString(11, tipoPLanilla);

			resultado = preparedStatement.executeQuery();

			id = guardarCotizantesPlanillaPaga(ideAportante, numAportante,
					sucursal, anoPens, mesPens, conexion);
			
			// Must run after the snapshot is written, because it deletes rows under the id just
			// returned. Swapping the two calls would leave the retirement-before-ingress workers
			// in the snapshot.
			cotizantesNovedadRetiroIngreso(ideAportante, numAportante, sucursal, anoPens, mesPens, conexion, id);
			
			while (resultado.next()) {

				cotizantesActivosPlan = new CotizantesActivosPlan();

				cotizantesActivosPlan.setTipoDocumentoEmpleado(resultado
						.getString("liq_tipoide"));
				cotizantesActivosPlan
						.setNumeroDocumentoEmpleado(resultado
								.getString("liq_numide"));

				cotizantesActivosPlan.setAnoPension(anoPens);
				cotizantesActivosPlan.setMesPension(mesPens);
				cotizantesActivosPlan.setSucursal(sucursal);

				cotizantesActivosPlan
						.setTipoDocumentoEmpleador(ideAportante);
				cotizantesActivosPlan
						.setNumeroDocumentoEmpleador(numAportante);

				
				cotizantesActivosPlan
						.setNombresEmpleado(resultado
								.getString("liq_prim_nomb")
								+ " "
								+ resultado.getString("liq_seg_nomb"));
				cotizantesActivosPlan.setApellidosEmpleado(resultado
						.getString("liq_prim_apell")
						+ " "
						+ resultado.getString("liq_seg_apell"));
				cotizantesActivosPlan.setEstadoPlanilla(resultado
						.getString("cab_estado"));
				cotizantesActivosPlan.setTipoPlanilla(resultado
						.getString("cab_tipo_planilla"));

				cotizantesActivosPlan.setNumeroPlanilla(resultado
						.getString("cab_num_planilla"));

				listCotizantesPlanillaPan.add(cotizantesActivosPlan);

			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}

			} catch (SQLException e) {

				e.printStackTrace();
			}
		}

		return listCotizantesPlanillaPan;
	}

	/**
	 * Creates a snapshot covering both periods. It draws the next value of
	 * cotizantes_planilla_actual and copies every liquidation line of cab_estado 2 or 3 planillas
	 * for the pension period under it. It then copies lines with liq_tipo_cot '40' from cab_estado
	 * 2 or 3 planillas whose health period is anoSalud and mesSalud. Rows are not de-duplicated:
	 * each matching line becomes one row, and a worker found by both inserts appears twice.
	 * Returns the id, or "" if the sequence read failed.
	 */
	public String guardarCotizantesPlanillaPaga(final String ideAportante,
			final String numAportante, final String sucursal,
			final String anoPens, final String mesPens, Connection conexion, final String anoSalud, final String mesSalud){

		ResultSet resultadonext = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		String id = "";
		java.sql.Statement stmt = null;
		try {

			stmt = conexion.createStatement();

			resultadonext = stmt
					.executeQuery("select nextval('cotizantes_planilla_actual')");

			if (resultadonext.next()) {

				id = resultadonext.getString(1);
			}

			// The sequence value is read and its statement closed before the inserts, since both
			// inserts bind the id as parameter 1.
			resultadonext.close();
			stmt.close();

			sql = "INSERT INTO cotizantes_planilla_per_actual(cot_id,"
					+ "cot_tipo_ide, cot_num_ide, cot_sucursal, cot_tipo_ide_ap, "
					+ "cot_num_ide_ap, cot_prim_apellido, cot_seg_apellido, cot_prim_nombre,"
					+ "cot_seg_nombre) "
					+ "select ?,liq_tipoide,liq_numide,liq_sucursal,liq_tipo_ide_aport,"
					+ "liq_num_ide_aport,liq_prim_apell,liq_seg_apell,liq_prim_nomb,liq_seg_nomb "
					+ "from cabeza_planilla cab_plan "
					+ " INNER JOIN liquidacion_detallada on "
					+ "liq_num_planilla=cab_plan.cab_num_planilla "
					+ "where cab_plan.cab_tipo_ide=? AND cab_plan.cab_num_ide=? AND "
					+ "cab_plan.cab_sucursal=? AND cab_plan.cab_per_pension_ano=? AND "
					+ "cab_plan.cab_per_pension_mes=? AND cab_plan.cab_estado IN(2,3) ";

			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, id);
			preparedStatement.setString(2, ideAportante);
			preparedStatement.setString(3, numAportante);
			preparedStatement.setString(4, sucursal);
			preparedStatement.setString(5, anoPens);
			preparedStatement.setString(6, mesPens);

			preparedStatement.executeUpdate();
			// The first statement is closed here because preparedStatement is reassigned next, and
			// the finally block closes only the statement the variable holds at that point.
			preparedStatement.close();

			sql = "INSERT INTO cotizantes_planilla_per_actual(cot_id,"
					+ "cot_tipo_ide, cot_num_ide, cot_sucursal, cot_tipo_ide_ap, "
					+ "cot_num_ide_ap, cot_prim_apellido, cot_seg_apellido, cot_prim_nombre,"
					+ "cot_seg_nombre) "
					+ "select ?,liq_tipoide,liq_numide,liq_sucursal,liq_tipo_ide_aport,"
					+ "liq_num_ide_aport,liq_prim_apell,liq_seg_apell,liq_prim_nomb,liq_seg_nomb "
					+ "from cabeza_planilla cab_plan "
					+ " INNER JOIN liquidacion_detallada on "
					+ "liq_num_planilla=cab_plan.cab_num_planilla "
					+ "where cab_plan.cab_tipo_ide=? AND cab_plan.cab_num_ide=? AND "
					+ "cab_plan.cab_sucursal=? AND cab_plan.cab_per_salud_ano=? AND "
					+ "cab_plan.cab_per_salud_mes=? AND cab_plan.cab_estado IN(2,3) "
					+ " and liq_tipo_cot='40'";

			// Parameter 1 is the snapshot id, 2-4 are aportante and branch, and 5-6 the health
			// period. The pension year and month play no part in this insert.
			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, id);
			preparedStatement.setString(2, ideAportante);
			preparedStatement.setString(3, numAportante);
			preparedStatement.setString(4, sucursal);
			preparedStatement.setString(5, anoSalud);
			preparedStatement.setString(6, mesSalud);

			// An error in either insert is printed and the id is still returned. Callers may
			// therefore stamp entries with an id whose rows are missing or incomplete.
			preparedStatement.executeUpdate();

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultadonext);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return id;
	}

	/**
	 * Works like the eight-argument version without the health-period insert. The snapshot holds
	 * only lines of cab_estado 2 or 3 planillas for the pension period, and no lines selected by
	 * health period.
	 */
	public String guardarCotizantesPlanillaPaga(final String ideAportante,
			final String numAportante, final String sucursal,
			final String anoPens, final String mesPens, Connection conexion){

		ResultSet resultadonext = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		String id = "";
		java.sql.Statement stmt = null;
		try {

			stmt = conexion.createStatement();

			resultadonext = stmt
					.executeQuery("select nextval('cotizantes_planilla_actual')");

			if (resultadonext.next()) {

				id = resultadonext.getString(1);
			}

			resultadonext.close();
			stmt.close();

			sql = "INSERT INTO cotizantes_planilla_per_actual(cot_id,"
					+ "cot_tipo_ide, cot_num_ide, cot_sucursal, cot_tipo_ide_ap, "
					+ "cot_num_ide_ap, cot_prim_apellido, cot_seg_apellido, cot_prim_nombre,"
					+ "cot_seg_nombre) "
					+ "select ?,liq_tipoide,liq_numide,liq_sucursal,liq_tipo_ide_aport,"
					+ "liq_num_ide_aport,liq_prim_apell,liq_seg_apell,liq_prim_nomb,liq_seg_nomb "
					+ "from cabeza_planilla cab_plan "
					+ " INNER JOIN liquidacion_detallada on "
					+ "liq_num_planilla=cab_plan.cab_num_planilla "
					+ "where cab_plan.cab_tipo_ide=? AND cab_plan.cab_num_ide=? AND "
					+ "cab_plan.cab_sucursal=? AND cab_plan.cab_per_pension_ano=? AND "
					+ "cab_plan.cab_per_pension_mes=? AND cab_plan.cab_estado IN(2,3) ";

			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, id);
			preparedStatement.setString(2, ideAportante);
			preparedStatement.setString(3, numAportante);
			preparedStatement.setString(4, sucursal);
			preparedStatement.setString(5, anoPens);
			preparedStatement.setString(6, mesPens);

			preparedStatement.executeUpdate();

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultadonext);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return id;
	}

	/**
	 * Adds chosen workers to a snapshot. With idRegistros null or empty it draws a new value from
	 * cotizantes_planilla_actual; otherwise it appends to the snapshot idRegistros names. Each
	 * entry is split on "-": field 1 is the document type, 2 the number, 3 the first name and 4
	 * the first surname, and field 0 is ignored. "x-CC-123-ANA-PEREZ" inserts CC, 123, ANA and
	 * PEREZ. Returns the id used.
	 */
	public String guardarCotizantesSeleccionados(String ideAportante,
			String numAportante, String sucursal, String anoPens,
			String mesPens, String idRegistros,
			List<String> listEmpleadosSeleccionados, Connection conexion){
		PreparedStatement preparedStatement = null;
		String sql = "";
		String id = "";
		ResultSet resultadonext = null;
		Statement stmt = null;
		try {

			if ((idRegistros == null) || (idRegistros.equals(""))) {

				stmt = conexion.createStatement();

				resultadonext = null;

				resultadonext = stmt
						.executeQuery("select nextval('cotizantes_planilla_actual')");

				if (resultadonext.next()) {

					id = resultadonext.getString(1);
				}

				resultadonext.close();

				stmt.close();
			} else {

				id = idRegistros;
			}

			sql = "INSERT INTO cotizantes_planilla_per_actual(cot_id,"
					+ "cot_tipo_ide, cot_num_ide, cot_sucursal, cot_tipo_ide_ap, "
					+ "cot_num_ide_ap, cot_prim_apellido,cot_prim_nombre)"
					+ " VALUES (?,?,?,?,?,?,?,?)";

			preparedStatement = conexion.prepareStatement(sql);

			String empleado;
			String[] empleadoSplited;
			String tipoDocEmpleado;
			String numDocEmpleado;
			String primerN;
			String primerA;

			Iterator<String> empleadosIt = listEmpleadosSeleccionados
					.iterator();

			while (empleadosIt.hasNext()) {

				empleado = empleadosIt.next();

				// An entry with fewer than three fields throws ArrayIndexOutOfBoundsException,
				// caught below, which ends the loop; rows inserted for earlier entries stay. A
				// hyphen inside a name shifts the later fields, and missing name fields become "".
				empleadoSplited = empleado.split("-");

				tipoDocEmpleado = empleadoSplited[1];
				numDocEmpleado = empleadoSplited[2];

				primerN = "";
				primerA = "";

				if ((empleadoSplited.length > 3) && (empleadoSplited[3] != null)) {

					primerN = empleadoSplited[3];
				}

				if ((empleadoSplited.length > 4) && (empleadoSplited[4] != null)) {

					primerA = empleadoSplited[4];
				}

				// One prepared statement is reused, so all eight parameters are set again for each
				// entry before executeUpdate. Parameter 7 goes to cot_prim_apellido and 8 to
				// cot_prim_nombre, matching the column list.
				preparedStatement.setString(1, id);
				preparedStatement.setString(2, tipoDocEmpleado);
				preparedStatement.setString(3, numDocEmpleado);
				preparedStatement.setString(4, sucursal);
				preparedStatement.setString(5, ideAportante);
				preparedStatement.setString(6, numAportante);
				preparedStatement.setString(7, primerA);
				preparedStatement.setString(8, primerN);

				preparedStatement.executeUpdate();
			}
		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultadonext);
			BaseDatos.cerrarStatement(stmt);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return id;
	}

	/**
	 * Forwards to the full version with guardarEmpleado true, so a two-period snapshot is always
	 * written and its id put on each entry.
	 */
	public List<CotizantesPlanillaPaga> obtenerCotizantesPerActualPagas(final String ideAportante,
			final String numAportante, final String sucursal, final String anoPens, final String mesPens,Connection conexion,
			final String tipoPlanilla, final String anoGeneracionSalud, final String mesGeneracionSalud){
			
			return obtenerCotizantesPerActualPagas(ideAportante, numAportante, sucursal, anoPens, mesPens, conexion, tipoPlanilla, true, anoGeneracionSalud, mesGeneracionSalud);
	}

	

	/**
	 * Returns the union of two sets of lines from cab_estado 2 or 3 planillas. The first set is
	 * pension-period lines whose tipo de cotizante is linked in the ic2 tables to tipoPlanilla.
	 * The second is health-period lines for anoSalud/mesSalud, with no tipo de cotizante filter.
	 * UNION drops rows identical in every selected column. When guardarEmpleado is true, a
	 * two-period snapshot is written and its id put on each entry; otherwise entries carry no id.
	 */
	public List<CotizantesPlanillaPaga> obtenerCotizantesPerActualPagas(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,Connection conexion, final String tipoPlanilla, boolean guardarEmpleado, final String anoSalud, final String mesSalud){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		String id = "";
		CotizantesPlanillaPaga cotizantesPlanillaPaga;
		List<CotizantesPlanillaPaga> listCotizantesPlanillaPaga = new ArrayList<CotizantesPlanillaPaga>();

		try {

			sql = "select liq_num_planilla,liq_tipoide,liq_numide,liq_prim_apell,"
					+ "liq_seg_apell,liq_prim_nomb,liq_seg_nomb,cab_plan.cab_estado,"
					+ "cab_plan.cab_tipo_planilla,cab_plan.cab_num_planilla, liq_nov_ret  from cabeza_planilla cab_plan "
					+ "inner join liquidacion_detallada liq_det on "
					+ "liq_det.liq_num_planilla=cab_plan.cab_num_planilla "
					+ " WHERE cab_plan.cab_tipo_ide=? AND cab_plan.cab_num_ide=? AND "
					+ "cab_plan.cab_sucursal=? AND cab_plan.cab_per_pension_ano=? AND "
					+ "cab_plan.cab_per_pension_mes=?  AND cab_plan.cab_estado IN(2,3) "
					+ "And CAST(TRIM(liq_tipo_cot)as int) IN "
					+ "(select  cast(trim(vc_valor)as int) from"
					+ " ic2_valor_campo where id IN (select valor1_id from  "
					+ "ic2_reg_regla_validacion where valor2_id = (select id "
					+ "from ic2_valor_campo where campo_id = (select id from "
					+ "ic2_campo where etiqueta ='TIPO_PLANILLA') and vc_valor =?)) and  "
					+ "campo_id = (select id from ic2_campo where etiqueta ='TIPO_COTIZANTE')) "
					+ " UNION "
					+ "(select liq_num_planilla,liq_tipoide,liq_numide,liq_prim_apell,"
					+ "liq_seg_apell,liq_prim_nomb,liq_seg_nomb,cab_plan.cab_estado, "
					+ "cab_plan.cab_tipo_planilla,cab_plan.cab_num_planilla, liq_nov_ret  from cabeza_planilla cab_plan "
					+ "inner join liquidacion_detallada liq_det  on liq_det.liq_num_planilla=cab_plan.cab_num_planilla  "
					+ "WHERE cab_plan.cab_tipo_ide=? AND cab_plan.cab_num_ide=? AND cab_plan.cab_sucursal=? "
					+ "AND cab_plan.cab_per_salud_ano=? AND cab_plan.cab_per_salud_mes=? AND cab_plan.cab_estado IN(2,3)";

			// For a planilla type starting with "J", the health-period half also needs
			// cab_tipo_planilla LIKE "%" + tipoPlanilla, so "J" keeps only types ending in "J".
			// The closing parenthesis is appended after this optional clause because the second
			// select opened one. A null tipoPlanilla throws here, inside the try, and the method
			// returns an empty list.
			if (tipoPlanilla.startsWith("J")) {

				sql += " AND cab_tipo_planilla  like ? ";
			}

			sql += ")";

			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);
			preparedStatement.setString(6, tipoPlanilla);

			preparedStatement.setString(7, ideAportante);
			preparedStatement.setString(8, numAportante);
			preparedStatement.setString(9, sucursal);
			preparedStatement.setString(10, anoSalud);
			preparedStatement.setString(11, mesSalud);

			// This test must match the one above. Parameter 12 exists only when the LIKE clause
			// was appended, and binding it otherwise would throw.
			if (tipoPlanilla.startsWith("J")) {

				preparedStatement.setString(12, "%" + tipoPlanilla);
			}

			resultado = preparedStatement.executeQuery();

			// The snapshot is written after the query has run. The query does not read that table,
			// so the result is unaffected.
			if(guardarEmpleado){
				
				id = guardarCotizantesPlanillaPaga(ideAportante, numAportante,
						sucursal, anoPens, mesPens, conexion, anoSalud, mesSalud);
			}

			while (resultado.next()) {
				cotizantesPlanillaPaga = new CotizantesPlanillaPaga();

				cotizantesPlanillaPaga.setTipoDocumentoEmpleado(resultado
						.getString("liq_tipoide"));
				cotizantesPlanillaPaga.setNumeroDocumentoEmpleado(resultado
						.getString("liq_numide"));

				cotizantesPlanillaPaga.setAnoPension(anoPens);
				cotizantesPlanillaPaga.setMesPension(mesPens);
				cotizantesPlanillaPaga.setSucursal(sucursal);

				cotizantesPlanillaPaga
						.setTipoDocumentoEmpleador(ideAportante);
				cotizantesPlanillaPaga
						.setNumeroDocumentoEmpleador(numAportante);

				cotizantesPlanillaPaga.setNombresEmpleado(resultado
						.getString("liq_prim_nomb")
						+ " "
						+ resultado.getString("liq_seg_nomb"));
				cotizantesPlanillaPaga.setApellidosEmpleado(resultado
						.getString("liq_prim_apell")
						+ " "
						+ resultado.getString("liq_seg_apell"));
				cotizantesPlanillaPaga.setEstadoPlanilla(resultado
						.getString("cab_estado"));
				cotizantesPlanillaPaga.setTipoPlanilla(resultado
						.getString("cab_tipo_planilla"));

				cotizantesPlanillaPaga.setNumeroPlanilla(resultado
						.getString("cab_num_planilla"));
				
				// Without a snapshot, the id of each entry is left as the object's default.
				if (guardarEmpleado) {
					
					cotizantesPlanillaPaga.setId(id);
				}
				cotizantesPlanillaPaga.setNovedadRetiro(resultado.getString("liq_nov_ret"));
				listCotizantesPlanillaPaga.add(cotizantesPlanillaPaga);
			}
		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listCotizantesPlanillaPaga;
	}

	/**
	 * Returns "tipo/número/fecha de pago" of the aportante for planilla numeroPlanilla with
	 * cab_estado 2 or 3 in the given pension period, for example "CC/123/" followed by
	 * cab_fecha_pago as text. With several matching rows the last one read wins; with none, or on
	 * error, it returns null. Unlike most methods here, the finally block always passes the
	 * connection to BaseDatos.cerrarConexion.
	 */
	public String obtenerPlanillaAsociada(final String numeroPlanilla,
			final String anioPension, final String mesPension, Connection conexion){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		String planilla = null;
		
		try {

			sql = "select cab_tipo_ide, cab_num_ide,cab_fecha_pago from cabeza_planilla "
					+ "where cab_num_planilla=? and  cab_estado IN(2,3) "
					+ " and  cab_per_pension_ano=? " 
					+ "and cab_per_pension_mes=?";
			
			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, numeroPlanilla);
			preparedStatement.setString(2, anioPension);
			preparedStatement.setString(3, mesPension);

			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {

				String tipoIdAportante = resultado.getString("cab_tipo_ide");
				String numeroIdAportante = resultado.getString("cab_num_ide");
				String fechaPago = resultado.getString("cab_fecha_pago");
				
				planilla = tipoIdAportante + "/" + numeroIdAportante
						+ "/" + fechaPago;

			}
			
		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
			BaseDatos.cerrarConexion(conexion);
		}

		return planilla;
		
	}

	/**
	 * Returns distinct workers with liquidation lines of tipo de cotizante 40 for the aportante
	 * and branch in any period. It excludes workers already in a cab_estado 2 or 3 planilla whose
	 * health period is anoPens/mesPens, and, when idPlanilla is given, workers already in that
	 * snapshot. Names are trimmed in SQL. anoPens and mesPens are bound to cab_per_salud_ano and
	 * cab_per_salud_mes, yet they are stored on the entries as pension year and month.
	 */
	public List<CotizantesActivosPlan> obtenerCotizantesPerActualUPC(final String ideAportante,
			final String numAportante, final String sucursal, final String anoPens, final String mesPens,Connection conexion, final String tipoPlanilla, final String idPlanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		CotizantesActivosPlan cotizantesActivosPlanUPC;
		List<CotizantesActivosPlan> listCotizantesActivosPlanUPC = new ArrayList<CotizantesActivosPlan>();

		try {

			sql = "select DISTINCT liq_tipoide,liq_numide,"
					+ "trim(liq_prim_apell) as liq_prim_apell,trim(liq_seg_apell) as liq_seg_apell,trim(liq_prim_nomb) as liq_prim_nomb,"
					+ " trim(liq_seg_nomb) as liq_seg_nomb from liquidacion_detallada liq_det "					
					+ "WHERE liq_det.liq_tipo_ide_aport=? AND "
					+ "liq_det.liq_num_ide_aport=? AND "
					+ "liq_det.liq_sucursal=? "
					+ "  AND  liq_tipoide||liq_numide NOT IN "
					+ "	(select DISTINCT liq_tipoide||liq_numide from cabeza_planilla cab_plan "
					+ "INNER JOIN liquidacion_detallada liq_det on liq_det.liq_num_planilla=cab_plan.cab_num_planilla "
					+ "WHERE cab_plan.cab_tipo_ide=? AND cab_plan.cab_num_ide=? AND cab_plan.cab_sucursal=? "
					+ "AND cab_plan.cab_per_salud_ano=? AND cab_plan.cab_per_salud_mes=? AND cab_plan.cab_estado IN(2,3)) "
					+ "AND CAST(TRIM(liq_tipo_cot)as int)='40' ";

			// The snapshot filter and its parameter 9 are both added under this null-or-empty
			// test. The two tests must stay identical so the placeholder count matches the
			// bindings.
			if ((idPlanilla != null) && !(idPlanilla.equals(""))) {

				sql += " AND  liq_tipoide||liq_numide NOT IN(SELECT COT_TIPO_IDE||COT_NUM_IDE "
						+ " FROM cotizantes_planilla_per_actual WHERE COT_id=?)";
			}

			preparedStatement = conexion.prepareStatement(sql);

			// Parameters 1-3 filter the outer lines, which have no period condition, and 4-8
			// filter the cab_estado 2 or 3 subquery.
			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);

			preparedStatement.setString(4, ideAportante);
			preparedStatement.setString(5, numAportante);
			preparedStatement.setString(6, sucursal);
			preparedStatement.setString(7, anoPens);
			preparedStatement.setString(8, mesPens);

			if ((idPlanilla != null) && !(idPlanilla.equals(""))) {

				preparedStatement.setString(9, idPlanilla);
			}

			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {

				cotizantesActivosPlanUPC = new CotizantesActivosPlan();

				cotizantesActivosPlanUPC
						.setTipoDocumentoEmpleado(resultado
								.getString("liq_tipoide"));
				cotizantesActivosPlanUPC
						.setNumeroDocumentoEmpleado(resultado
								.getString("liq_numide"));

				cotizantesActivosPlanUPC.setAnoPension(anoPens);
				cotizantesActivosPlanUPC.setMesPension(mesPens);
				cotizantesActivosPlanUPC.setSucursal(sucursal);

				cotizantesActivosPlanUPC
						.setTipoDocumentoEmpleador(ideAportante);
				cotizantesActivosPlanUPC
						.setNumeroDocumentoEmpleador(numAportante);

				cotizantesActivosPlanUPC.setPrimerNombre(resultado
						.getString("liq_prim_nomb"));
				cotizantesActivosPlanUPC.setSegundoNombre(resultado
						.getString("liq_seg_nomb"));
				cotizantesActivosPlanUPC.setPrimerApellido(resultado
						.getString("liq_prim_apell"));
				cotizantesActivosPlanUPC.setSegundoApellido(resultado
						.getString("liq_seg_apell"));

				cotizantesActivosPlanUPC.setNombresEmpleado(resultado
						.getString("liq_prim_nomb")
						+ " "
						+ resultado.getString("liq_seg_nomb"));
				cotizantesActivosPlanUPC.setApellidosEmpleado(resultado
						.getString("liq_prim_apell")
						+ " "
						+ resultado.getString("liq_seg_apell"));

				listCotizantesActivosPlanUPC.add(cotizantesActivosPlanUPC);
			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listCotizantesActivosPlanUPC;
	}

	/**
	 * Reads paid liquidations of the pension period filtered by the tipos de cotizante linked to
	 * tipoPlanilla. Before reading the rows, it stores the paid workers under a new id, which every
	 * item carries.
	 * setReadOnly(false) lets that insert run on the caller's connection, and the setting stays
	 * changed after the method returns.
	 */
	public List<CotizantesPlanillaPaga> obtenerCotizantesPerActualPagasgp(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,Connection conexion, final String tipoPlanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		String id = "";
		CotizantesPlanillaPaga cotizantesPlanillaPaga;
		List<CotizantesPlanillaPaga> listCotizantesPlanillaPaga = new ArrayList<CotizantesPlanillaPaga>();

		try {
			conexion.setReadOnly(false);

			sql = "select liq_num_planilla,liq_tipoide,liq_numide,liq_prim_apell,liq_seg_apell,liq_prim_nomb,liq_seg_nomb,"
					+ "cab_plan.cab_estado,cab_plan.cab_tipo_planilla,cab_plan.cab_num_planilla from liquidacion_detallada liq_det "
					+ "INNER JOIN cabeza_planilla cab_plan on liq_det.liq_num_planilla=cab_plan.cab_num_planilla "
					+ " WHERE liq_det.liq_tipo_ide_aport=? AND liq_det.liq_num_ide_aport=? AND liq_det.liq_sucursal=? "
					+ "AND liq_det.liq_ano_pension=? AND liq_det.liq_mes_pension=?  AND cab_plan.cab_estado IN(2,3) and "
					+ "CAST(TRIM(liq_tipo_cot)as int) IN (select cast(trim(vc_valor)as int) AS TIPO_COTIZANTE"
					+ " from ic2_valor_campo where id  IN (select valor1_id from ic2_reg_regla_validacion where valor2_id = (select id from ic2_valor_campo "
					+ "WHERE campo_id = 75 and vc_valor = ?)) AND  campo_id = 38);";
			// The ic2 lookup here uses the fixed campo_id values 75 and 38, with vc_valor bound to
			// tipoPlanilla as parameter 6.
			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);
			preparedStatement.setString(6, tipoPlanilla);

			resultado = preparedStatement.executeQuery();

			// Uses the five-argument overload, so the snapshot contains only pension-period lines
			// and no lines selected by health period.
			id = guardarCotizantesPlanillaPaga(ideAportante, numAportante,
					sucursal, anoPens, mesPens, conexion);

			while (resultado.next()) {

				cotizantesPlanillaPaga = new CotizantesPlanillaPaga();

				cotizantesPlanillaPaga.setTipoDocumentoEmpleado(resultado
						.getString("liq_tipoide"));
				cotizantesPlanillaPaga.setNumeroDocumentoEmpleado(resultado
						.getString("liq_numide"));

				cotizantesPlanillaPaga.setAnoPension(anoPens);
				cotizantesPlanillaPaga.setMesPension(mesPens);
				cotizantesPlanillaPaga.setSucursal(sucursal);

				cotizantesPlanillaPaga
						.setTipoDocumentoEmpleador(ideAportante);
				cotizantesPlanillaPaga
						.setNumeroDocumentoEmpleador(numAportante);

				cotizantesPlanillaPaga.setNombresEmpleado(resultado
						.getString("liq_prim_nomb")
						+ " "
						+ resultado.getString("liq_seg_nomb"));
				cotizantesPlanillaPaga.setApellidosEmpleado(resultado
						.getString("liq_prim_apell")
						+ " "
						+ resultado.getString("liq_seg_apell"));
				cotizantesPlanillaPaga.setEstadoPlanilla(resultado
						.getString("cab_estado"));
				cotizantesPlanillaPaga.setTipoPlanilla(resultado
						.getString("cab_tipo_planilla"));

				cotizantesPlanillaPaga.setNumeroPlanilla(resultado
						.getString("cab_num_planilla"));

				cotizantesPlanillaPaga.setId(id);

				listCotizantesPlanillaPaga.add(cotizantesPlanillaPaga);
			}

			resultado.close();

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listCotizantesPlanillaPaga;
	}
	
	/**
	 * Removes from snapshot id each afiliado whose retirement novedad (code '2') starts before an
	 * ingress novedad (code '1') of the same afiliado. Retirements count only when linked through
	 * NOVEDAD_PLANILLA to a cab_estado 2 or 3 planilla of the pension period. Ingresses count only
	 * when they have no NOVEDAD_PLANILLA link. The afiliado key concatenates aportante type,
	 * aportante number, branch, afiliado type and afiliado number, in the same order the DELETE
	 * uses for the snapshot columns. Errors are printed and not thrown.
	 */
	public void cotizantesNovedadRetiroIngreso(final String ideAportante, 
			final String numAportante, final String sucursal, final String anoPens, 
			final String mesPens, Connection conexion, String id){
		
		PreparedStatement preparedStatement = null;
		ResultSet rs = null;
		String sql = "";
		
		try{
			
			// The derived TIPONOVEDAD column, 2 in the first select and 1 in the second, is what
			// the Java code groups on. UNION drops rows with equal date, key and kind.
			sql = " SELECT * FROM ( "
					+ 	"(SELECT NOV_FECHA_INICIO, "
					+ 	" (NOV_TIPOIDEAP||NOV_NUMIDEAP||NOV_SUCURSAL||NOV_TIPOIDEAF||NOV_NUMIDEAF) AFILIADO,"
					+ 	"2 TIPONOVEDAD "
					+ 	" FROM novedades n1  "
					+ 	"INNER JOIN NOVEDAD_PLANILLA np ON n1.id = np.id_novedad "
					+ 	"INNER JOIN cabeza_planilla CP ON CP.id_cabeza_planilla = NP.id_cabeza_planilla "
					+ 	"WHERE CAB_PER_PENSION_MES=? AND CAB_PER_PENSION_ANO=?  AND CP.CAB_ESTADO IN (2,3) AND cp.cab_sucursal=? "
					+ 	"AND cp.cab_tipo_ide=? AND cp.cab_num_ide=? AND n1.NOV_TIPOIDEAP=? AND n1.NOV_NUMIDEAP=? "
					+ 	"	AND n1.NOV_SUCURSAL=? AND n1.NOV_ANO_PERIODO=? AND n1.NOV_MES_PERIODO=? AND n1.nov_codnovedad='2') "
					+ 	"UNION "
					+ 	"(SELECT NOV_FECHA_INICIO, "
					+ 	"(NOV_TIPOIDEAP||NOV_NUMIDEAP||NOV_SUCURSAL||NOV_TIPOIDEAF||NOV_NUMIDEAF) AFILIADO,"
					+ 	" 1 TIPONOVEDAD "
					+ 	" FROM novedades n1  "
					+ 	"LEFT JOIN NOVEDAD_PLANILLA np ON n1.id = np.id_novedad"
					+ 	" WHERE n1.NOV_TIPOIDEAP=? AND n1.NOV_NUMIDEAP=? AND n1.NOV_SUCURSAL=? AND n1.NOV_ANO_PERIODO=? AND "
					+ 	"n1.NOV_MES_PERIODO=? AND n1.nov_codnovedad='1' AND np.id_nvp IS NULL)) TMP ";

			preparedStatement = conexion.prepareStatement(sql);
			
			// In the first select the month comes before the year, so parameter 1 is mesPens and 2
			// is anoPens. Parameters 3-10 cover the planilla branch, aportante and retirement
			// filters, and 11-15 the ingress select.
			preparedStatement.setString(1, mesPens);
			preparedStatement.setString(2, anoPens);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, ideAportante);
			preparedStatement.setString(5, numAportante);			
			preparedStatement.setString(6, ideAportante);
			preparedStatement.setString(7, numAportante);
			preparedStatement.setString(8, sucursal);
			preparedStatement.setString(9, anoPens);			
			preparedStatement.setString(10, mesPens);
			preparedStatement.setString(11, ideAportante);
			preparedStatement.setString(12, numAportante);
			preparedStatement.setString(13, sucursal);
			preparedStatement.setString(14, anoPens);			
			preparedStatement.setString(15, mesPens);
			
			rs = preparedStatement.executeQuery();
			
			// Groups rows by the TIPONOVEDAD text, "2" or "1". Each row either starts a new list
			// or takes the stored one, then the list is put back under its key.
			HashMap<String, List<ItemPlanilla>> mapCotizantes = new HashMap<String, List<ItemPlanilla>>();
			
			List<ItemPlanilla> lstItem = new ArrayList<ItemPlanilla>();
			ItemPlanilla itemPlanilla;
			while(rs.next()){		
				
				lstItem = new ArrayList<ItemPlanilla>();
				
				if(mapCotizantes.get(rs.getString("TIPONOVEDAD")) != null){
					
					lstItem = mapCotizantes.get(rs.getString("TIPONOVEDAD"));
				}
				
				itemPlanilla = new ItemPlanilla();
				itemPlanilla.setAfiliado(rs.getString("AFILIADO"));
				itemPlanilla.setFechaInicio(rs.getDate("NOV_FECHA_INICIO"));
				
				lstItem.add(itemPlanilla);								

				mapCotizantes.put(rs.getString("TIPONOVEDAD"), lstItem);								
				
			}	
			
			List<String> lstCotizantes = new ArrayList<String>();
			
			// Afiliados cuyo retiro es anterior a un ingreso del mismo periodo
			if( mapCotizantes.get("2") != null && mapCotizantes.get("1") != null ){
								
				List<ItemPlanilla> lstNovedadesRetiro = mapCotizantes.get("2");
				List<ItemPlanilla> lstNovedadesIngreso = mapCotizantes.get("1");
				
				// For each retirement, findAny picks some ingress of the same afiliado; with
				// several ingresses, any one of them may be compared. A retirement starting on day
				// 5 against an ingress on day 20 gives before() true, so the afiliado is listed.
				// Day 20 against day 5 leaves it out. A null start date throws
				// NullPointerException, which the catch absorbs, and nothing is deleted.
				lstNovedadesRetiro
					.stream()
					.forEach(l ->{
						
						ItemPlanilla novedadIngreso = lstNovedadesIngreso
								.stream()
								.filter(i -> i.getAfiliado().equals(l.getAfiliado()))
								.findAny()
								.orElse(null);						
						
						if(novedadIngreso != null && l.getFechaInicio().before(novedadIngreso.getFechaInicio())){
							lstCotizantes.add(l.getAfiliado());
						}
					});
			}			
			
			// Closed explicitly because the preparedStatement variable is reused for the DELETE,
			// and the finally block closes only what it holds last.
			rs.close();
			preparedStatement.close();
						
			if(lstCotizantes != null && !lstCotizantes.isEmpty()){
				
				// Keys are quoted, with inner single quotes doubled (A'B becomes 'A''B'), and
				// comma-joined into the IN list; only cot_id is bound. The list is never empty
				// here, because this block runs only when at least one afiliado qualified.
				sql = " DELETE FROM cotizantes_planilla_per_actual "
						+ " WHERE cot_id=? AND  "
						+ "COT_TIPO_IDE_AP ||COT_NUM_IDE_AP ||COT_SUCURSAL ||COT_TIPO_IDE || COT_NUM_IDE IN (" + 
						String.join(",",
								lstCotizantes.stream().map(m -> {
									return m = "'"+String.valueOf(m).replace("'", "''")+"'";
								}).collect(Collectors.toList())) + ")";
				
				 preparedStatement = conexion.prepareStatement(sql);
				
				 preparedStatement.setString(1, id);
					
				preparedStatement.execute();	
			}
			
		}
		catch(Exception e){
			
			e.printStackTrace();
		}
		finally {
			BaseDatos.cerrarResultSet(rs);
			BaseDatos.cerrarPrepare(preparedStatement);
		}		
		
	}	
	
	/**
	 * Returns distinct lines of cab_estado 2 or 3 planillas whose worker type and number also
	 * appear in snapshot idPerActual. The pension-period half also requires the liquidation's own
	 * period and planilla type to match the header. The health-period half is matched on planilla
	 * number and type only. Every entry gets idPerActual as its id.
	 */
	public List<CotizantesPlanillaPaga> obtenerCotizantesPerActualPagasDespuesNovedad(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,Connection conexion, final String tipoPlanilla, final String idPerActual, final String anoSalud,final String mesSalud){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		CotizantesPlanillaPaga cotizantesPlanillaPaga;
		List<CotizantesPlanillaPaga> listCotizantesPlanillaPaga = new ArrayList<CotizantesPlanillaPaga>();

		try {
			sql = "(select distinct liq_num_planilla,liq_tipoide,liq_numide,liq_prim_apell,"
					+ "liq_seg_apell,liq_prim_nomb,liq_seg_nomb, cab_estado,"
					+ "cab_tipo_planilla,cab_num_planilla from cabeza_planilla "
					+ "inner JOIN liquidacion_detallada "
					+ "ON    cab_num_planilla=liq_num_planilla"
					+ "   and cab_per_pension_ano=liq_ano_pension  "
					+ " and cab_per_pension_mes=liq_mes_pension  "
					+ " and cab_tipo_planilla= liq_tipo_planilla"
					+ " inner join cotizantes_planilla_per_actual  c on   liq_tipoide = c.cot_tipo_ide"
					+ "   AND liq_numide = c.cot_num_ide "
					+ " where  cab_tipo_ide=? "
					+ "  AND cab_num_ide=? "
					+ "   AND cab_sucursal=? "
					+ "   and cab_per_pension_ano=? "
					+ "   and cab_per_pension_mes=? "
					+ "   AND cab_estado IN(2,3) "
					+ "   AND c.cot_id = ?)" + "  UNION "
					+ "(select distinct liq_num_planilla,liq_tipoide,"
					+ " liq_numide,liq_prim_apell, liq_seg_apell,liq_prim_nomb,"
					+ "liq_seg_nomb, cab_estado,"
					+ " cab_tipo_planilla,cab_num_planilla from cabeza_planilla "
					+ "inner JOIN liquidacion_detallada ON  "
					+ "  cab_num_planilla=liq_num_planilla   "
					+ " and cab_tipo_planilla= liq_tipo_planilla"
					+ " inner join cotizantes_planilla_per_actual  c on   liq_tipoide = c.cot_tipo_ide"
					+ "   AND liq_numide = c.cot_num_ide"
					+ "  where  cab_tipo_ide=? "
					+ "   AND cab_num_ide=? " + "   AND cab_sucursal=? "
					+ "   and cab_per_salud_ano=? "
					+ "   and cab_per_salud_mes=? " + "   AND cab_estado IN(2,3) "
					+ "   AND c.cot_id = ?)";
			
			// Parameters 1-6 belong to the pension half, the sixth being the snapshot id, and 7-12
			// repeat the pattern with the health year and month.
			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);
			preparedStatement.setString(6, idPerActual);
			
			preparedStatement.setString(7, ideAportante);
			preparedStatement.setString(8, numAportante);
			preparedStatement.setString(9, sucursal);
			preparedStatement.setString(10, anoSalud);
			preparedStatement.setString(11, mesSalud);
			preparedStatement.setString(12, idPerActual);

			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {

				cotizantesPlanillaPaga = new CotizantesPlanillaPaga();

				cotizantesPlanillaPaga.setTipoDocumentoEmpleado(resultado
						.getString("liq_tipoide"));
				cotizantesPlanillaPaga.setNumeroDocumentoEmpleado(resultado
						.getString("liq_numide"));

				cotizantesPlanillaPaga.setAnoPension(anoPens);
				cotizantesPlanillaPaga.setMesPension(mesPens);
				cotizantesPlanillaPaga.setSucursal(sucursal);

				cotizantesPlanillaPaga
						.setTipoDocumentoEmpleador(ideAportante);
				cotizantesPlanillaPaga
						.setNumeroDocumentoEmpleador(numAportante);

				cotizantesPlanillaPaga.setNombresEmpleado(resultado
						.getString("liq_prim_nomb")
						+ " "
						+ resultado.getString("liq_seg_nomb"));
				cotizantesPlanillaPaga.setApellidosEmpleado(resultado
						.getString("liq_prim_apell")
						+ " "
						+ resultado.getString("liq_seg_apell"));
				cotizantesPlanillaPaga.setEstadoPlanilla(resultado
						.getString("cab_estado"));
				cotizantesPlanillaPaga.setTipoPlanilla(resultado
						.getString("cab_tipo_planilla"));

				cotizantesPlanillaPaga.setNumeroPlanilla(resultado
						.getString("cab_num_planilla"));

				cotizantesPlanillaPaga.setId(idPerActual);

				listCotizantesPlanillaPaga.add(cotizantesPlanillaPaga);
			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listCotizantesPlanillaPaga;
	}

	/**
	 * Has no snapshot join. The pension half takes lines whose liq_tipo_cot is not '40', and the
	 * health half takes lines whose liq_tipo_cot is '40'. Both halves use cab_estado 2 or 3
	 * planillas whose liquidation period and planilla type match the header. A type 40 worker is
	 * thus read by health period and every other worker by pension period. liq_nov_ret fills
	 * novedad de retiro, and idPerActual is only copied onto entries.
	 */
	public List<CotizantesPlanillaPaga> obtenerCotizantesPerActualPagasDespuesNovedad(final String ideAportante, final String numAportante,final String sucursal, 
			final String anoPens, final String mesPens, Connection conexion, final String idPerActual, final String anoSalud,final String mesSalud){
		
		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		CotizantesPlanillaPaga cotizantesPlanillaPaga;
		List<CotizantesPlanillaPaga> listCotizantesPlanillaPaga = new ArrayList<CotizantesPlanillaPaga>();

		try {
			sql = "(select distinct liq_num_planilla,liq_tipoide,liq_numide,liq_prim_apell,"
					+ "liq_seg_apell,liq_prim_nomb,liq_seg_nomb, cab_estado,"
					+ "cab_tipo_planilla,cab_num_planilla,liq_nov_ret from cabeza_planilla "
					+ "inner JOIN liquidacion_detallada "
					+ "ON    cab_num_planilla=liq_num_planilla"
					+ "   and cab_per_pension_ano=liq_ano_pension  "
					+ " and cab_per_pension_mes=liq_mes_pension  "
					+ " and cab_tipo_planilla= liq_tipo_planilla"
					+ " where  cab_tipo_ide=? "
					+ "  AND cab_num_ide=? "
					+ "   AND cab_sucursal=? "
					+ "   and cab_per_pension_ano=? "
					+ "   and cab_per_pension_mes=? "
					+ "   AND cab_estado IN(2,3) AND liq_tipo_cot!='40')" + "  UNION "
					+ "(select distinct liq_num_planilla,liq_tipoide,"
					+ " liq_numide,liq_prim_apell, liq_seg_apell,liq_prim_nomb,"
					+ "liq_seg_nomb, cab_estado,"
					+ " cab_tipo_planilla,cab_num_planilla,liq_nov_ret from cabeza_planilla "
					+ "inner JOIN liquidacion_detallada ON  "
					+ "  cab_num_planilla=liq_num_planilla   "
					+ " and cab_per_pension_ano=liq_ano_pension  "
					+ " and cab_per_pension_mes=liq_mes_pension  "
					+ " and cab_tipo_planilla= liq_tipo_planilla"
					+ "  where  cab_tipo_ide=? "
					+ "   AND cab_num_ide=? " + "   AND cab_sucursal=? "
					+ "   and cab_per_salud_ano=? "
					+ "   and cab_per_salud_mes=? " + "   AND cab_estado IN(2,3) "
					+ " and liq_tipo_cot='40')";

			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);
			
			preparedStatement.setString(6, ideAportante);
			preparedStatement.setString(7, numAportante);
			preparedStatement.setString(8, sucursal);
			preparedStatement.setString(9, anoSalud);
			preparedStatement.setString(10, mesSalud);

			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {

				cotizantesPlanillaPaga = new CotizantesPlanillaPaga();

				cotizantesPlanillaPaga.setTipoDocumentoEmpleado(resultado
						.getString("liq_tipoide"));
				cotizantesPlanillaPaga.setNumeroDocumentoEmpleado(resultado
						.getString("liq_numide"));

				cotizantesPlanillaPaga.setAnoPension(anoPens);
				cotizantesPlanillaPaga.setMesPension(mesPens);
				cotizantesPlanillaPaga.setSucursal(sucursal);

				cotizantesPlanillaPaga
						.setTipoDocumentoEmpleador(ideAportante);
				cotizantesPlanillaPaga
						.setNumeroDocumentoEmpleador(numAportante);

				cotizantesPlanillaPaga.setNombresEmpleado(resultado
						.getString("liq_prim_nomb")
						+ " "
						+ resultado.getString("liq_seg_nomb"));
				cotizantesPlanillaPaga.setApellidosEmpleado(resultado
						.getString("liq_prim_apell")
						+ " "
						+ resultado.getString("liq_seg_apell"));
				cotizantesPlanillaPaga.setEstadoPlanilla(resultado
						.getString("cab_estado"));
				cotizantesPlanillaPaga.setTipoPlanilla(resultado
						.getString("cab_tipo_planilla"));

				cotizantesPlanillaPaga.setNumeroPlanilla(resultado
						.getString("cab_num_planilla"));

				cotizantesPlanillaPaga.setId(idPerActual);
				cotizantesPlanillaPaga.setNovedadRetiro(resultado.getString("liq_nov_ret"));
				listCotizantesPlanillaPaga.add(cotizantesPlanillaPaga);
			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listCotizantesPlanillaPaga;
	}
	
	/**
	 * Returns distinct lines of all cab_estado 2 or 3 planillas of the pension period, with no
	 * tipo de cotizante filter and no health-period half. idPerActual is only copied onto entries,
	 * and novedad de retiro is left unset.
	 */
	public List<CotizantesPlanillaPaga> obtenerCotizantesPerActualPagasDespuesNovedad(final String ideAportante, final String numAportante, final String sucursal, 
			final String anoPens, final String mesPens, Connection conexion, final String idPerActual){
		
		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		CotizantesPlanillaPaga cotizantesPlanillaPaga;
		List<CotizantesPlanillaPaga> listCotizantesPlanillaPaga = new ArrayList<CotizantesPlanillaPaga>();

		try {
			sql = "select distinct liq_num_planilla,liq_tipoide,liq_numide,liq_prim_apell,"
					+ "liq_seg_apell,liq_prim_nomb,liq_seg_nomb, cab_estado,"
					+ "cab_tipo_planilla,cab_num_planilla from cabeza_planilla "
					+ "inner JOIN liquidacion_detallada "
					+ "ON    cab_num_planilla=liq_num_planilla"
					+ "   and cab_per_pension_ano=liq_ano_pension  "
					+ " and cab_per_pension_mes=liq_mes_pension  "
					+ " and cab_tipo_planilla= liq_tipo_planilla"
					+ " where  cab_tipo_ide=? "
					+ "  AND cab_num_ide=? "
					+ "   AND cab_sucursal=? "
					+ "   and cab_per_pension_ano=? "
					+ "   and cab_per_pension_mes=? "
					+ "   AND cab_estado IN(2,3)";

			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);

			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {

				cotizantesPlanillaPaga = new CotizantesPlanillaPaga();

				cotizantesPlanillaPaga.setTipoDocumentoEmpleado(resultado
						.getString("liq_tipoide"));
				cotizantesPlanillaPaga.setNumeroDocumentoEmpleado(resultado
						.getString("liq_numide"));

				cotizantesPlanillaPaga.setAnoPension(anoPens);
				cotizantesPlanillaPaga.setMesPension(mesPens);
				cotizantesPlanillaPaga.setSucursal(sucursal);

				cotizantesPlanillaPaga
						.setTipoDocumentoEmpleador(ideAportante);
				cotizantesPlanillaPaga
						.setNumeroDocumentoEmpleador(numAportante);

				cotizantesPlanillaPaga.setNombresEmpleado(resultado
						.getString("liq_prim_nomb")
						+ " "
						+ resultado.getString("liq_seg_nomb"));
				cotizantesPlanillaPaga.setApellidosEmpleado(resultado
						.getString("liq_prim_apell")
						+ " "
						+ resultado.getString("liq_seg_apell"));
				cotizantesPlanillaPaga.setEstadoPlanilla(resultado
						.getString("cab_estado"));
				cotizantesPlanillaPaga.setTipoPlanilla(resultado
						.getString("cab_tipo_planilla"));

				cotizantesPlanillaPaga.setNumeroPlanilla(resultado
						.getString("cab_num_planilla"));

				cotizantesPlanillaPaga.setId(idPerActual);

				listCotizantesPlanillaPaga.add(cotizantesPlanillaPaga);
			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listCotizantesPlanillaPaga;
	}
	/**
	 * Counts headers with cab_estado '0' for the aportante, branch and pension period. COUNT(*)
	 * yields exactly one row, and the method returns 0 on error.
	 */
	public int totalPlanillaGeneradaPorPeriodo(final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,Connection conexion){

		
		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		
		int total = 0;
		
		try {
			sql = "SELECT COUNT(*) AS TOTAL FROM cabeza_planilla WHERE cab_estado='0' "
					+ "AND cab_tipo_ide=? AND cab_num_ide=? AND cab_sucursal=? "
					+ "AND cab_per_pension_ano=? AND cab_per_pension_mes=?";
			
			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, anoPens);
			preparedStatement.setString(5, mesPens);
			
			resultado = preparedStatement.executeQuery();
			
			while (resultado.next()) {
				
				total = resultado.getInt(1);				
			}
			
		}catch(final Exception e){
			
			e.printStackTrace();			
		}finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}	
		
		return total;
		
	}

	/**
	 * Returns workers of uploaded file idArchivo (lines starting "02", key from the trimmed 18
	 * characters at position 8). Only lines for the pension period count, in cab_estado 0 or 1
	 * planillas that have a registro_tipo_11 record. One entry is produced per worker and
	 * planilla, with at most four planillas per worker.
	 */
	public List<CotizantesActivosPlan> obtenerCotizantesPlanillasNoPagasCorrector(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,Connection conexion, final String tipoPlanilla,
			final long idArchivo){

		ResultSet result = null;
		PreparedStatement prepared = null;
		String sql = "";
		CotizantesActivosPlan cotizantesActivosPlan;
		List<CotizantesActivosPlan> listCotizantesActivosPlan = new ArrayList<CotizantesActivosPlan>();
		// mapCotizantes counts the distinct planillas already seen per worker;
		// mapCotizantesPlanilla marks worker-and-planilla keys already handled.
		Map<String, Integer> mapCotizantes = new HashMap<String, Integer>();

		Map<String, String> mapCotizantesPlanilla = new HashMap<String, String>();

		try {
			sql = "	select liq_numide,liq_tipoide,"
			+		"				liq_prim_apell, liq_seg_apell, liq_prim_nomb,"
			+		"        liq_seg_nomb, liq_num_planilla, liq_tipo_planilla"
			+		"		from cabeza_planilla  "
			+		"									inner join liquidacion_detallada  on"
			+		"					liq_num_planilla=cab_num_planilla "
			+		"						and liq_tipo_planilla =  cab_tipo_planilla"
			+  " INNER JOIN registro_tipo_11 ON (liq_num_planilla = t11_num_planilla AND "
			+ " 	  liq_ano_pension = t11_ano_pension  AND liq_mes_pension = t11_mes_pension AND  liq_tipo_planilla = t11_tipo_planilla)"
			+		"	where cab_tipo_ide= ?    "
			+		"								AND cab_num_ide= ?"
			+		"			  							AND cab_sucursal= ?"
			+		"										AND cab_per_pension_ano= ?"
			+		" 								AND cab_per_pension_mes= ?  "
			+		"							AND cab_estado in(0,1) "
			+		"								 AND liq_tipoide||liq_numide in "
			+		"						 (select trim(substring(cadena,8,18))"
			+		" from CELCargaArchivo where substring(cadena,1,2)='02'  and idarchivo= ?) ";

			prepared = conexion.prepareStatement(sql);

			prepared.setString(1, ideAportante);
			prepared.setString(2, numAportante);
			prepared.setString(3, sucursal);
			prepared.setString(4, anoPens);
			prepared.setString(5, mesPens);
			prepared.setLong(6, idArchivo);

			result = prepared.executeQuery();
			int contador;
			while (result.next()) {

				if ((mapCotizantesPlanilla.get(result
						.getString("liq_tipoide")
						+ result.getString("liq_numide") + result
						.getString("liq_num_planilla"))) == null) {
					contador = 0;

					if ((mapCotizantes.get(result.getString("liq_tipoide")
							+ result.getString("liq_numide"))) != null) {

						contador = (mapCotizantes.get(result
								.getString("liq_tipoide")
								+ result.getString("liq_numide"))).intValue();

					} else {

						contador = 0;
					}

					// contador is the number of earlier planillas of this worker. The first four
					// planillas get 0, 1, 2 and 3 and are added; the fifth gets 4 and is skipped.
					// The counter still grows for skipped planillas, so later ones stay skipped.
					if (contador <= 3) {
						cotizantesActivosPlan = new CotizantesActivosPlan();

						cotizantesActivosPlan.setTipoDocumentoEmpleado(result
								.getString("liq_tipoide"));
						cotizantesActivosPlan
								.setNumeroDocumentoEmpleado(result
										.getString("liq_numide"));

						cotizantesActivosPlan.setAnoPension(anoPens);
						cotizantesActivosPlan.setMesPension(mesPens);
						cotizantesActivosPlan.setSucursal(sucursal);

						cotizantesActivosPlan
								.setTipoDocumentoEmpleador(ideAportante);
						cotizantesActivosPlan
								.setNumeroDocumentoEmpleador(numAportante);

						cotizantesActivosPlan.setPrimerNombre(result
								.getString("liq_prim_nomb"));
						cotizantesActivosPlan.setSegundoNombre(result
								.getString("liq_seg_nomb"));
						cotizantesActivosPlan.setPrimerApellido(result
								.getString("liq_prim_apell"));
						cotizantesActivosPlan.setSegundoApellido(result
								.getString("liq_seg_apell"));
						cotizantesActivosPlan.setNumeroPlanilla(result
								.getString("liq_num_planilla"));
						cotizantesActivosPlan.setTipoPlanilla(result.getString("liq_tipo_planilla"));

						cotizantesActivosPlan
								.setNombresEmpleado(result
										.getString("liq_prim_nomb")
										+ " "
										+ result.getString("liq_seg_nomb"));
						cotizantesActivosPlan.setApellidosEmpleado(result
								.getString("liq_prim_apell")
								+ " "
								+ result.getString("liq_seg_apell"));

						listCotizantesActivosPlan.add(cotizantesActivosPlan);
					}
					// Only a new worker-and-planilla key increments the count, so repeated lines
					// of one planilla do not use up the four slots.
					mapCotizantes.put(result.getString("liq_tipoide")
							+ result.getString("liq_numide"),
							(contador + 1));
				}
				mapCotizantesPlanilla.put(result.getString("liq_tipoide")
						+ result.getString("liq_numide")
						+ result.getString("liq_num_planilla"), "");
			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(result);
			BaseDatos.cerrarPrepare(prepared);
		}

		return listCotizantesActivosPlan;
	}
	
	/**
	 * Returns register employees active in the pension month whose tipo de vinculación is among
	 * the tipos de cotizante linked to the planilla type. Each entry includes fund name, AFP and
	 * EPS codes, employee id and tarifa indicator. The left join to prestadora_servicios keeps
	 * employees whose AFP code has no match, with a null fund name. Unlike
	 * obtenerCotizantesPerActualNoGeneradas, there is no check against existing planillas.
	 */
	public List<EmpleadosPlanilla> obtenerEmpleados(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoPens, final String mesPens,Connection conexion, String tipoPlanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		EmpleadosPlanilla empleadosPlanilla;
		List<EmpleadosPlanilla> listEmpleadosPlanilla = new ArrayList<EmpleadosPlanilla>();

		// Uses the same month-bounds computation as obtenerCotizantesPerActualNoGeneradas.
		// Non-numeric year or month values throw before the try and reach the caller.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, Integer.parseInt(anoPens));
		c.set(Calendar.MONTH, Integer.parseInt(mesPens)
				- 1);
		c.set(Calendar.DAY_OF_MONTH, 1);

		String ultimoDiaMes = String.valueOf(c
				.getActualMaximum(Calendar.DAY_OF_MONTH));

		if (ultimoDiaMes.length() == 1) {

			ultimoDiaMes = "0" + ultimoDiaMes;
		}

		final String fechaBusqueda = anoPens + "-" + mesPens + "-"
				+ ultimoDiaMes;

		final String fechaBI = anoPens + "-" + mesPens + "-01";
		
		try {
			
			// Only the first character of the planilla type is used, both for the
			// ValidadorActivosService lookup and for the exclusion check, so "IX" is treated as
			// "I". An empty type stays empty. A null type throws inside the try, and the method
			// returns an empty list.
			tipoPlanilla = (tipoPlanilla.length() > 1 ? tipoPlanilla.substring(0, 1) : tipoPlanilla);
			
			ValidadorActivosService validador = ValidadorActivosServiceImpl
					.getInstance();
			List<ValorCampo> valoresPosibles = (List<ValorCampo>) validador
					.obtenerValoresPosibles("TIPO_PLANILLA", tipoPlanilla,
							"TIPO_COTIZANTE");
			Iterator<ValorCampo> it = valoresPosibles.iterator();
			String tiposCotizantesPosibles = "";

			// Builds the IN list as in obtenerCotizantesPerActual: "01" and "40" become "1,40". An
			// empty list makes the query fail, so the method returns an empty list.
			while (it.hasNext()) {

				ValorCampo valorPosible = (ValorCampo) it.next();
				tiposCotizantesPosibles += Integer.valueOf(valorPosible
						.getValor());

				if (it.hasNext()) {

					tiposCotizantesPosibles += ",";
				}
			}
			
			// A subtipo 6 employee must appear in cotizantes_subtipo_6; any other employee is kept
			// whether or not it appears there.
			sql = "SELECT " 
					+ 	"        pse_nombre, emp_tipo_ide, " 
					+	"		emp_num_ide, "
					+ 	"		emp_tipo_vinc, "
					+    "				emp_subtipo, "
					+ 	"		emp_ext_obl, "
					+    "			emp_col_exterior, "
					+ 	" 		emp_dep_ubica, "
					+ 	"		emp_mun_ubica, "
					+    "			emp_prim_apellido, "
					+  " emp_seg_apellido, "
					+  " 			emp_prim_nombre, "
					+  " emp_seg_nombre, emp_salario, "
					+ "				emp_fecha_ingreso, "
					+  " emp_fecha_retiro, "
					+ "				emp_codigo_afp, "
					+    "			emp_codigo_eps, "
					+    		" emp_centro_trabajo, "
					+ 		"	emp_modalidad, "
					+   "		emp_otros_ingresos, "
					+    	" emp_codigo_ccf, "
					+    	"emp_tarifa_pen, emp_tarifa_salud, "
					+   "			emp_upc_adicional, emp_tarifa_sena, "
					+   " 			emp_tarifa_icbf, emp_tarifa_ccf, "
					+ " emp_subtipo, "
					+   "				emp_dias_trabajados, emp_tipo_ide_upc, "
					+ 	"		emp_num_ide_upc, emp_estado, "
					+  "		emp_fecha_retiro_pension, "
					+ " emp_fecha_retiro_riesgos, "
					+  "emp_exo_paraf_salud, "
					+ " emp_codigo_arp, "
					+	"		id_empleado, "
					+ "		emp_indicador_tarifa_pen "
					+ "FROM empleados "
					+ " LEFT JOIN prestadora_servicios ON emp_codigo_afp=pse_codigo "
					+ " left join empleados_excluidos_planillas_IE ee on emp_tipo_ide_ap=ee.tipo_ide_ap and  emp_num_ide_ap=ee.num_ide_ap "
					+ "	and emp_tipo_ide=ee.tipo_ide_emp and emp_num_ide=ee.num_ide_emp  and emp_sucursal=ee.sucursal "
					+ " left join cotizantes_subtipo_6 sub6 ON tipo_ide=emp_tipo_ide and numero_ide=emp_num_ide and emp_subtipo=6 "
					+ " WHERE emp_estado <> 'E'  AND emp_tipo_ide_ap = ? "
					+            " AND emp_num_ide_ap = ? "
					+            " AND emp_sucursal = ? "
					+            " AND (    (    "
					+            " emp_fecha_ingreso <= '"
					+ fechaBusqueda
					+ "' AND emp_estado = 'A') OR ( ( "
					+            " emp_fecha_ingreso <= '"
					+ fechaBusqueda
					+ "') AND ( emp_fecha_retiro = '1900-01-01' OR ( emp_fecha_retiro >= '"
					+            fechaBI
					+ "' AND emp_fecha_retiro <= '"
					+ fechaBusqueda
					+ "' ) OR (emp_fecha_retiro >= '"
					+ fechaBusqueda + "') ))"
					+ 	")  "
					+ 	" AND CAST(TRIM(emp_tipo_vinc)as int) IN (" + tiposCotizantesPosibles + ")"
					+ " and (ee.num_ide_emp is null  or  ee.tipo_planilla<>?) "
					+ 	" and (case when cast(emp_subtipo as int)=6 then (sub6.tipo_ide is not null and sub6.numero_ide is not null) "
					+ " else (sub6.tipo_ide is null and sub6.numero_ide is null) end) ";
			
			// There are only four placeholders: aportante type, aportante number, branch, and the
			// shortened planilla type for the exclusion check. The dates and the tipo list are
			// literal text.
			preparedStatement = conexion.prepareStatement(sql);

			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, tipoPlanilla);
			
			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {
				
				empleadosPlanilla = new EmpleadosPlanilla();				

				empleadosPlanilla
						.setTipoDocumentoEmpleado(resultado
								.getString("emp_tipo_ide"));
				empleadosPlanilla
						.setNumeroDocumentoEmpleado(resultado
								.getString("emp_num_ide"));

				empleadosPlanilla.setAnoPension(anoPens);
				empleadosPlanilla.setMesPension(mesPens);
				empleadosPlanilla.setSucursal(sucursal);

				empleadosPlanilla
						.setTipoDocumentoEmpleador(ideAportante);
				empleadosPlanilla
						.setNumeroDocumentoEmpleador(numAportante);

				empleadosPlanilla
						.setNombresEmpleado(resultado
								.getString("emp_prim_nombre")
								+ " " + resultado.getString("emp_seg_nombre"));
				empleadosPlanilla.setApellidosEmpleado(resultado
						.getString("emp_prim_apellido")
						+ " "
						+ resultado.getString("emp_seg_apellido"));
				
				empleadosPlanilla.setFondoPension(resultado.getString("pse_nombre"));
				
				empleadosPlanilla.setId(resultado.getString("id_empleado"));
				empleadosPlanilla.setCodigoFondoPension(resultado.getString("emp_codigo_afp"));
				empleadosPlanilla.setCodigo_eps(resultado.getString("emp_codigo_eps"));
				
				empleadosPlanilla.setTipoVinculacion(resultado.getInt("emp_tipo_vinc"));
				empleadosPlanilla.setPrimerNombre(resultado
						.getString("emp_prim_nombre"));
				empleadosPlanilla.setSegundoNombre(resultado
						.getString("emp_seg_nombre"));
				
				empleadosPlanilla.setPrimerApellido(resultado
						.getString("emp_prim_apellido"));
				empleadosPlanilla.setSegundoApellido(resultado
						.getString("emp_seg_apellido"));
				
				empleadosPlanilla.setIndicadorTarifaEspecial(resultado.getString("emp_indicador_tarifa_pen"));
				
				listEmpleadosPlanilla.add(empleadosPlanilla);
			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listEmpleadosPlanilla;
	}
	
	/**
	 * Returns SQL text for an IN list: the quoted afiliado keys (type + number) of retirement
	 * novedades (code '2') of the aportante, branch and period. Rows (CC, 1) and (TI, 2) build
	 * "'CC1', 'TI2', ", and cutting at the last comma gives "'CC1', 'TI2'". With no rows the text
	 * becomes "''", so an IN clause built from it stays valid. Quotes inside values are doubled.
	 */
	public String obtenerEmpleadosRetiro(final String ideAportante,
			final String numAportante, final String sucursal,
			final String anoPens, final String mesPens, Connection conexion, final String tipoPlanilla, final String idCotizantesPlanillaPerActual){
		
		// Used only to learn whether any row was read; its keys are never returned.
		Map<String, String> empleadosConRetiroPeriodo = new HashMap<String, String>();
		String empleadosConRetiroWHERE = "";		
		ResultSet resultado = null;
		PreparedStatement enunciado = null;
		
		try {

			enunciado = conexion.prepareStatement("SELECT nov_tipoideaf, nov_numideaf "
							+ "FROM novedades WHERE nov_tipoideap = ?" 
							+ " AND nov_numideap = ? "
							+ "AND nov_sucursal = ? "
							+ "AND nov_ano_periodo = ? "
							+ "AND nov_mes_periodo = ? "
							+ "AND nov_codnovedad = '2'");

			enunciado.setString(1, ideAportante);
			enunciado.setString(2, numAportante);
			enunciado.setString(3, sucursal);
			enunciado.setString(4, anoPens);
			enunciado.setString(5, mesPens);
			
			resultado = enunciado.executeQuery();
			
			while (resultado.next()) {
				
				empleadosConRetiroPeriodo.put(resultado
						.getString(1) + resultado.getString(2), "");

				empleadosConRetiroWHERE += "'" + (resultado.getString(1)
						+ resultado.getString(2)).replace("'", "''") + "', ";
			}

			resultado.close();
			
			if (empleadosConRetiroWHERE.indexOf(",") != -1) {

				empleadosConRetiroWHERE = empleadosConRetiroWHERE
						.substring(
								0,
								empleadosConRetiroWHERE
										.lastIndexOf(","));
			}
			
			if (empleadosConRetiroPeriodo.size() == 0) {

				empleadosConRetiroWHERE = "''";
			}
			
		} catch (final Exception e) {

			e.printStackTrace();
			
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarStatement(enunciado);
		}
		
		return empleadosConRetiroWHERE;
	}

	/**
	 * Maps afiliado key (type + number) to nov_afp_destino for novedades with code '5' of the
	 * aportante, branch and period. A later row with the same key overwrites the earlier
	 * destination. Unlike the other methods, exceptions are rethrown to the caller once the
	 * statements are closed.
	 */
	public Map<String, String> obtenerEmpleadosTrasladoAFP(Connection conexion, final String tipoIDAportante,
			final String numeroIDAportante, final String sucursal, final String anio, final String mes) throws Exception {

		PreparedStatement enunciado = null;
		ResultSet resultado = null;
		Map<String, String> mapCotizantesTrasladoAfp = new HashMap<String, String>();

		try {

			enunciado = conexion.prepareStatement("SELECT nov_tipoideaf, "
					+ "nov_numideaf, nov_afp_destino FROM novedades "
					+ "WHERE (nov_codnovedad = '5') AND nov_tipoideap = ?"
					+ " AND nov_numideap = ? "
					+ "AND nov_sucursal = ? "
					+"and nov_ano_periodo=? " +"and nov_mes_periodo=?");

			enunciado.setString(1, tipoIDAportante);
			enunciado.setString(2, numeroIDAportante);
			enunciado.setString(3, sucursal);
			enunciado.setString(4, anio);
			enunciado.setString(5, mes);

			resultado = enunciado.executeQuery();
			

			while (resultado.next()) {

				mapCotizantesTrasladoAfp.put(resultado.getString("nov_tipoideaf")
						+ resultado.getString("nov_numideaf"), resultado
						.getString("nov_afp_destino"));
			}

			resultado.close();

		} catch (final Exception e) {

			throw e;
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarStatement(enunciado);
		}
		return mapCotizantesTrasladoAfp;
	}

	/**
	 * Counts employees for the planilla, excluding state 'E'. An employee passes if it falls in
	 * the usual month window or its key is among the retirement novedades from
	 * obtenerEmpleadosRetiro. Its effective tipo is ni_tipo_vinc when emp_tipo_vinc is '4' and an
	 * unapplied ingress novedad of the period, dated up to month end, exists; otherwise it is
	 * emp_tipo_vinc. The count is over distinct (type, number, effective tipo), so an employee
	 * with two effective tipos counts twice. Returns 0 on error.
	 */
	public int obtenerCantidadEmpleados(final String ideAportante,
			final String numAportante, final String sucursal, final String anoPens,
			final String mesPens,Connection conexion,final String tipoPlanilla, final String idCotizantesPlanillaPerActual, final boolean close, final String tipoCotizantesEnPlanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		int totalEmpleados = 0;
		String empleadosConRetiroWHERE = "";
		
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, Integer.parseInt(anoPens));
		c.set(Calendar.MONTH, Integer.parseInt(mesPens)
				- 1);
		c.set(Calendar.DAY_OF_MONTH, 1);

		String ultimoDiaMes = String.valueOf(c
				.getActualMaximum(Calendar.DAY_OF_MONTH));

		if (ultimoDiaMes.length() == 1) {

			ultimoDiaMes = "0" + ultimoDiaMes;
		}

		final String fechaBusqueda = anoPens + "-" + mesPens + "-"
				+ ultimoDiaMes;

		final String fechaBI = anoPens + "-" + mesPens + "-01";
		
		boolean cotizantesValidarCore = false;
		boolean filtrarCotizantesPerActual = false;
				
		
		try {
			
			// Runs first because the retirement key list is pasted into every branch's SQL. Its
			// "''" fallback keeps "IN (...)" valid when there are no retirements.
			empleadosConRetiroWHERE = obtenerEmpleadosRetiro(ideAportante, numAportante, sucursal, anoPens, mesPens, conexion, tipoPlanilla, idCotizantesPlanillaPerActual);
			
			// Chooses the filter on EMP.emp_tipo. A null planilla type accepts every value of the
			// TIPO_COTIZANTE campo. Types "I" and "Y" use fixed lists, and "57" is chosen when
			// tipoCotizantesEnPlanilla is "57" in any case. A type starting with "A", with a
			// non-empty tipoCotizantesEnPlanilla, takes the first branch and receives the fixed
			// list of that branch's final else. Other types use the ic2 lookup bound to
			// tipoPlanilla.
			if (tipoPlanilla != null) {

				if (tipoPlanilla.startsWith("A") && !tipoCotizantesEnPlanilla.equals("")) {

					sql = " SELECT  COUNT (1) AS total from "
						+ "(SELECT DISTINCT emp_tipo_ide, emp_num_ide,"
						+ "(case when ni_tipo_vinc is not null and  emp_tipo_vinc = '4'  then ni_tipo_vinc else  emp_tipo_vinc end ) as emp_tipo "
						+ " FROM empleados AS e "
						+ " LEFT JOIN novedades AS n ON "
						+ "emp_tipo_ide_ap = nov_tipoideap AND emp_num_ide_ap = nov_numideap AND "
						+ " emp_tipo_ide = nov_tipoideaf " 
						+ " AND emp_num_ide = nov_numideaf AND emp_sucursal = nov_sucursal AND nov_ano_periodo=? AND nov_mes_periodo= ? "
						+ " left JOIN novedad_ingresos AS ni ON n.id = ni.id_novedad_ingreso AND aplicado = 'false' "
						+ "AND ni_fecha_ingreso <= '"
						+ fechaBusqueda
						+ "' WHERE emp_estado <> 'E' "
						+ " AND emp_tipo_ide_ap = ?  AND emp_num_ide_ap = ?  AND emp_sucursal = ?  AND "
						+ "(((emp_fecha_ingreso <= '"
						+ fechaBusqueda
						+ "' AND emp_estado = 'A') OR "
						+ " ((emp_fecha_ingreso <= '"
						+ fechaBusqueda
						+ "')  AND (emp_fecha_retiro = '1900-01-01'  OR ( emp_fecha_retiro >= '"
						+ fechaBI
						+ "' AND emp_fecha_retiro <=  '"
						+ fechaBusqueda
						+ "' ) "
						+ " OR (emp_fecha_retiro >=  '"
						+ fechaBusqueda
						+ "')))) OR emp_tipo_ide || emp_num_ide IN ("
						+ empleadosConRetiroWHERE
						+ ")"
						+ " )) AS EMP  ";
											

					if (tipoPlanilla.equals("I") && !tipoCotizantesEnPlanilla.equalsIgnoreCase("57")) {
						
						sql += "  where CAST(TRIM(EMP.emp_tipo)as int) IN ('3','03','16','33','34','35','36','42','43','52','53','56','59') ";

					} else if ((tipoPlanilla.equals("I") || tipoPlanilla.equals("Y")) && tipoCotizantesEnPlanilla.equalsIgnoreCase("57")) {

						sql += "  where CAST(TRIM(EMP.emp_tipo)as int) IN ('57') ";

					} else {

						sql += "  where CAST(TRIM(EMP.emp_tipo)as int) IN ('1','01','2','02','12','18','19','20','21','22','23','30','31','32','51','54','55','58','62') ";
					}

				} else {

					sql = " SELECT  COUNT (1) AS total from "
						+ "(SELECT DISTINCT emp_tipo_ide, emp_num_ide,"
						+ "(case when ni_tipo_vinc is not null and  emp_tipo_vinc = '4'  then ni_tipo_vinc else  emp_tipo_vinc end ) as emp_tipo "
						+ " FROM empleados AS e "
						+ " LEFT JOIN novedades AS n ON "
						+ "emp_tipo_ide_ap = nov_tipoideap AND emp_num_ide_ap = nov_numideap AND "
						+ " emp_tipo_ide = nov_tipoideaf " 
						+ " AND emp_num_ide = nov_numideaf AND emp_sucursal = nov_sucursal AND nov_ano_periodo=? AND nov_mes_periodo= ? "
						+ " left JOIN novedad_ingresos AS ni ON n.id = ni.id_novedad_ingreso AND aplicado = 'false' "
						+ "AND ni_fecha_ingreso <= '"
						+ fechaBusqueda
						+ "' WHERE emp_estado <> 'E' "
						+ " AND emp_tipo_ide_ap = ?  AND emp_num_ide_ap = ?  AND emp_sucursal = ?  AND "
						+ "(((emp_fecha_ingreso <= '"
						+ fechaBusqueda
						+ "' AND emp_estado = 'A') OR "
						+ " ((emp_fecha_ingreso <= '"
						+ fechaBusqueda
						+ "')  AND (emp_fecha_retiro = '1900-01-01'  OR ( emp_fecha_retiro >= '"
						+ fechaBI
						+ "' AND emp_fecha_retiro <=  '"
						+ fechaBusqueda
						+ "' ) "
						+ " OR (emp_fecha_retiro >=  '"
						+ fechaBusqueda
						+ "')))) OR emp_tipo_ide || emp_num_ide IN ("
						+ empleadosConRetiroWHERE
						+ ")"
						+ " )) AS EMP ";

					if ((tipoPlanilla.equals("I") || tipoPlanilla.equals("Y")) && !tipoCotizantesEnPlanilla.equalsIgnoreCase("57")) {
						
						sql += "  where CAST(TRIM(EMP.emp_tipo)as int) IN ('3','03','16','33','34','35','36','42','43','52','53','56','59') ";

					} else if ((tipoPlanilla.equals("I") || tipoPlanilla.equals("Y")) && tipoCotizantesEnPlanilla.equalsIgnoreCase("57")) {

						sql += "  where CAST(TRIM(EMP.emp_tipo)as int) IN ('57') ";

					} else {
												
						// Only this branch adds a placeholder, so cotizantesValidarCore records
						// that tipoPlanilla must be bound after the employer parameters.
						sql += " where CAST(TRIM(EMP.emp_tipo)as int) IN (SELECT CAST(trim(vc_valor)as int) from ic2_valor_campo where "
							+ "id IN (select valor1_id FROM   "
							+ "ic2_reg_regla_validacion where valor2_id =(select id from ic2_valor_campo where campo_id  = "
							+ "(select id from ic2_campo WHERE  etiqueta ='TIPO_PLANILLA')  AND vc_valor IN(?))) AND  campo_id = "
							+ "(select id from ic2_campo where etiqueta ='TIPO_COTIZANTE')) ";
							cotizantesValidarCore = true;
					}					
				}
			} else {

				sql = " SELECT  COUNT (1) AS total from "
					+ "(SELECT DISTINCT emp_tipo_ide, emp_num_ide,"
					+ "(case when ni_tipo_vinc is not null and  emp_tipo_vinc = '4'  then ni_tipo_vinc else  emp_tipo_vinc end ) as emp_tipo "
					+ " FROM empleados AS e "
					+ " LEFT JOIN novedades AS n ON "
					+ "emp_tipo_ide_ap = nov_tipoideap AND emp_num_ide_ap = nov_numideap AND "
					+ " emp_tipo_ide = nov_tipoideaf " 
					+ " AND emp_num_ide = nov_numideaf AND emp_sucursal = nov_sucursal AND nov_ano_periodo=? AND nov_mes_periodo= ? "
					+ " left JOIN novedad_ingresos AS ni ON n.id = ni.id_novedad_ingreso AND aplicado = 'false' "
					+ "AND ni_fecha_ingreso <= '"
					+ fechaBusqueda
					+ "' WHERE emp_estado <> 'E' "
					+ " AND emp_tipo_ide_ap = ?  AND emp_num_ide_ap = ?  AND emp_sucursal = ?  AND "
					+ "(((emp_fecha_ingreso <= '"
					+ fechaBusqueda
					+ "' AND emp_estado = 'A') OR "
					+ " ((emp_fecha_ingreso <= '"
					+ fechaBusqueda
					+ "')  AND (emp_fecha_retiro = '1900-01-01'  OR ( emp_fecha_retiro >= '"
					+ fechaBI
					+ "' AND emp_fecha_retiro <=  '"
					+ fechaBusqueda
					+ "' ) "
					+ " OR (emp_fecha_retiro >=  '"
					+ fechaBusqueda
					+ "')))) OR emp_tipo_ide || emp_num_ide IN ("
					+ empleadosConRetiroWHERE
					+ ")"
					+ " )) AS EMP "
					+ " where CAST(TRIM(EMP.emp_tipo)as int) IN (SELECT CAST(trim(vc_valor)as int) from ic2_valor_campo where "
					+ "campo_id = (select id from ic2_campo where etiqueta ='TIPO_COTIZANTE')) ";
			}

			// Every branch ends with a WHERE clause, so the snapshot filter can start with AND.
			// The text "null" is treated like a missing id.
			if ((idCotizantesPlanillaPerActual != null) && !idCotizantesPlanillaPerActual.equals("")
					&& !idCotizantesPlanillaPerActual.equals("null")) {

				sql += " AND emp_tipo_ide||emp_num_ide";

				sql += " NOT IN(select COT_TIPO_IDE||COT_NUM_IDE FROM cotizantes_planilla_per_actual "
						+ "WHERE COT_ID=?) ";
				filtrarCotizantesPerActual = true;
			}						
						
			preparedStatement = conexion.prepareStatement(sql);
			
			// Parameters 1-2 bind the novedad period of the left join and 3-5 the employer, and
			// indiceParametro then starts at 6. With both flags, tipoPlanilla goes to 6 and the
			// snapshot id to 7; with only the snapshot flag, the id goes to 6.
			preparedStatement.setString(1, anoPens);
			preparedStatement.setString(2, mesPens);
			preparedStatement.setString(3, ideAportante);
			preparedStatement.setString(4, numAportante);
			preparedStatement.setString(5, sucursal);	

			int indiceParametro = 6;
			
			if(cotizantesValidarCore){
				preparedStatement.setString(indiceParametro++, tipoPlanilla);
			}

			if(filtrarCotizantesPerActual){
				preparedStatement.setString(indiceParametro, idCotizantesPlanillaPerActual);
			}
			
			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {

				// COUNT(1) returns one row, so the loop body runs once and totalEmpleados holds
				// that count.
				totalEmpleados = resultado.getInt("total");
			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
			
			// With close true, the connection is passed to BaseDatos.cerrarConexion in the finally
			// block, after an error as well.
			if (close) {
				
				BaseDatos.cerrarConexion(conexion);
			}
			
		}

		return totalEmpleados;
	}
	
	/**
	 * Returns register employees with tipo de vinculación 40 active in the health month. Employees
	 * with any line in a cab_estado 2 or 3 planilla whose health period is anoSalud/mesSalud are
	 * excluded. The health year and month are stored in the entries' pension fields, and planilla
	 * number and type are "0". The inner join to prestadora_servicios drops employees without a
	 * matching AFP code.
	 */
	public List<CotizantesActivosPlan> obtenerEmpleados40(
			final String ideAportante, final String numAportante,
			final String sucursal, final String anoSalud, final String mesSalud,Connection conexion, final String tipoPlanilla){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		CotizantesActivosPlan cotizantesActivosPlanUPC;
		List<CotizantesActivosPlan> listCotizantesActivosPlanUPC = new ArrayList<CotizantesActivosPlan>();

		// The month bounds come from the health period. Parsing happens before the try, so
		// non-numeric values reach the caller as NumberFormatException.
		Calendar c = Calendar.getInstance();

		c.set(Calendar.YEAR, Integer.parseInt(anoSalud));
		c.set(Calendar.MONTH, Integer.parseInt(mesSalud) - 1);
		c.set(Calendar.DAY_OF_MONTH, 1);

		String ultimoDiaMes = String.valueOf(c
				.getActualMaximum(Calendar.DAY_OF_MONTH));

		if (ultimoDiaMes.length() == 1) {

			ultimoDiaMes = "0" + ultimoDiaMes;
		}

		final String fechaBusqueda = anoSalud + "-" + mesSalud + "-"
				+ ultimoDiaMes;

		final String fechaBI = anoSalud + "-" + mesSalud + "-01";
		
		try {
			
			sql = "SELECT " 
				+ 	"        pse_nombre, emp_tipo_ide, " 
				+	"		emp_num_ide, "
				+ 	"		emp_tipo_vinc, "
				+    "				emp_subtipo, "
				+ 	"		emp_ext_obl, "
				+    "			emp_col_exterior, "
				+"	 " 
				+ 	" 		emp_dep_ubica, "
				+ 	"		emp_mun_ubica, "
				+    "			emp_prim_apellido, "
				+  " emp_seg_apellido, "
				+  " 			emp_prim_nombre, "
				+  " emp_seg_nombre, emp_salario, "
				+ "				emp_fecha_ingreso, "
				+  " emp_fecha_retiro, "
				+ "				emp_codigo_afp, "
				+    "			emp_codigo_eps, "
				+    		" emp_centro_trabajo, "
				+ 		"	emp_modalidad, "
				+   "		emp_otros_ingresos, "
				+    	" emp_codigo_ccf, "
				+    	"emp_tarifa_pen, emp_tarifa_salud, "
				+   "			emp_upc_adicional, emp_tarifa_sena, "
				+   " 			emp_tarifa_icbf, emp_tarifa_ccf, "
				+ " emp_subtipo, "
				+   "				emp_dias_trabajados, emp_tipo_ide_upc, "
				+ 	"		emp_num_ide_upc, emp_estado, "
				+  "		emp_fecha_retiro_pension, "
				+ " emp_fecha_retiro_riesgos, "
				+  "emp_exo_paraf_salud, "
				+ " 			emp_codigo_arp,id_empleado "
				+ " FROM empleados "
				+ " INNER JOIN prestadora_servicios ON emp_codigo_afp=pse_codigo "
				+ " WHERE emp_estado <> 'E'  AND emp_tipo_ide_ap = ? "
				+            " AND emp_num_ide_ap = ? "
				+            " AND emp_sucursal = ? "
				+            " AND (    (    "
				+            " emp_fecha_ingreso <= '"
				+ fechaBusqueda
				+ "' AND emp_estado = 'A') OR ( ( "
				+            " emp_fecha_ingreso <= '"
				+ fechaBusqueda
				+ "') AND ( emp_fecha_retiro = '1900-01-01' OR ( emp_fecha_retiro >= '"
				+            fechaBI
				+ "' AND emp_fecha_retiro <= '"
				+ fechaBusqueda
				+ "' ) OR (emp_fecha_retiro >= '"
				+ fechaBusqueda + "') ))"
				+ 	")"
				+ 	"  AND CAST(TRIM(emp_tipo_vinc)as int)='40'  AND  emp_tipo_ide||emp_num_ide NOT IN "
				+ " (select liq_tipoide||liq_numide from cabeza_planilla cab_plan "
				+ " inner join liquidacion_detallada liq_det "
				+ " on liq_det.liq_num_planilla=cab_plan.cab_num_planilla "
				+ " WHERE cab_plan.cab_tipo_ide=?"
				+ " AND cab_plan.cab_num_ide=?"
				+ " AND  cab_plan.cab_sucursal=?"
				+ " AND cab_plan.cab_per_salud_ano=?"
				+ " AND cab_plan.cab_per_salud_mes=?"
				+ " AND cab_plan.cab_estado IN(2,3))"
			;

			preparedStatement = conexion.prepareStatement(sql);

			// Parameters 1-3 filter the employees and 4-8 the NOT IN subquery; the dates are
			// literal text.
			preparedStatement.setString(1, ideAportante);
			preparedStatement.setString(2, numAportante);
			preparedStatement.setString(3, sucursal);
			preparedStatement.setString(4, ideAportante);
			preparedStatement.setString(5, numAportante);
			preparedStatement.setString(6, sucursal);
			preparedStatement.setString(7, anoSalud);
			preparedStatement.setString(8, mesSalud);

			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {

				cotizantesActivosPlanUPC = new CotizantesActivosPlan();

				cotizantesActivosPlanUPC
						.setTipoDocumentoEmpleado(resultado
								.getString("emp_tipo_ide"));
				cotizantesActivosPlanUPC
						.setNumeroDocumentoEmpleado(resultado
								.getString("emp_num_ide"));

				cotizantesActivosPlanUPC.setAnoPension(anoSalud);
				cotizantesActivosPlanUPC.setMesPension(mesSalud);
				cotizantesActivosPlanUPC.setSucursal(sucursal);

				cotizantesActivosPlanUPC
						.setTipoDocumentoEmpleador(ideAportante);
				cotizantesActivosPlanUPC
						.setNumeroDocumentoEmpleador(numAportante);

				cotizantesActivosPlanUPC.setPrimerNombre(resultado
						.getString("emp_prim_nombre"));
				cotizantesActivosPlanUPC.setSegundoNombre(resultado
						.getString("emp_seg_nombre"));
				cotizantesActivosPlanUPC.setPrimerApellido(resultado
						.getString("emp_prim_apellido"));
				cotizantesActivosPlanUPC.setSegundoApellido(resultado
						.getString("emp_seg_apellido"));

				cotizantesActivosPlanUPC.setNumeroPlanilla("0");
				cotizantesActivosPlanUPC.setTipoPlanilla("0");

				cotizantesActivosPlanUPC.setNombresEmpleado(resultado
						.getString("emp_prim_nombre")
						+ " "
						+ resultado.getString("emp_seg_nombre"));
				cotizantesActivosPlanUPC.setApellidosEmpleado(resultado
						.getString("emp_prim_apellido")
						+ " "
						+ resultado.getString("emp_seg_apellido"));

				listCotizantesActivosPlanUPC.add(cotizantesActivosPlanUPC);
			}

		} catch (final Exception e) {

			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}

		return listCotizantesActivosPlanUPC;
	}	
	
	/**
	 * Calls the database function proc_encuentra_entidades_bloqueadas_de_cargue with the file id
	 * and departamento written into the SQL text. Each returned row becomes a map with the keys
	 * tipoIdEmpleado, numIdEmpleado, the four name parts, administradora (from z_codigo) and
	 * pse_nombre (from z_entidad). On success the list is returned from inside the try; after an
	 * error, the maps read so far are returned.
	 */
	public List<Map<String, String>> obtenerCotizantesBloqueadosEntidadCargue(
			long idcarguearchivo, long departamento, Connection conexion) {

		List<Map<String, String>> cotizantesBloqueadosEntidadCargue = new ArrayList<Map<String, String>>();
		ResultSet resultado = null;
		java.sql.Statement enunciado = null;

		try {

			enunciado = conexion.createStatement();

			resultado = enunciado
					.executeQuery("SELECT * FROM proc_encuentra_entidades_bloqueadas_de_cargue ("
							+ idcarguearchivo + ", " + departamento + ")");

			while (resultado.next()) {

				Map<String, String> datos = new HashMap<String, String>();

				datos.put("tipoIdEmpleado", resultado.getString("z_tipo_documento"));
				datos.put("numIdEmpleado", resultado.getString("z_documento"));
				datos.put("primerNombre", resultado.getString("z_primer_nombre"));
				datos.put("segundoNombre", resultado.getString("z_segundo_nombre"));
				datos.put("primerApellido", resultado.getString("z_primer_apellido"));
				datos.put("segundoApellido", resultado.getString("z_segundo_apellido"));
				datos.put("administradora", resultado.getString("z_codigo"));
				datos.put("pse_nombre", resultado.getString("z_entidad"));
				
				cotizantesBloqueadosEntidadCargue.add(datos);
			}
			
			resultado.close();

			return cotizantesBloqueadosEntidadCargue;
			
		} catch (final Exception e) {

			e.printStackTrace();
			
		} finally {

			// Only the statement is closed here. The result set is closed inside the try after the
			// loop, so an error while reading leaves that close to the statement.
			BaseDatos.cerrarStatement(enunciado);
		}

		return cotizantesBloqueadosEntidadCargue;
	}
	
	/**
	 * Returns liquidation lines of cab_estado 2 or 3 planillas for the pension period whose worker
	 * appears in file idArchivo. The type is matched to the two characters at position 8 of the
	 * file line, and the number to the trimmed 16 characters at position 10. A worker is excluded
	 * if such a line has liq_nov_ret 'X' while character 137 of the matched file line is also 'X'.
	 * Rows are ordered by worker type and number.
	 */
	public List<CotizantesPlanillaPaga> obtenerCotizantesPlanillasPagasCorrectorCargue(
			final String ideAportante, final String numAportante,final String sucursal, final String anoPens, 
			final String mesPens, final Connection conexion, final String tipoPlanilla, final long idArchivo){

		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		CotizantesPlanillaPaga cotizantesActivosPlan;
		List<CotizantesPlanillaPaga> listCotizantesActivosPlan = new ArrayList<CotizantesPlanillaPaga>();
		

		try {
			// Because linea and other file columns are selected, DISTINCT keeps one row per
			// matching file line, so a worker named on two file lines appears twice.
			sql = "select DISTINCT liq_det1.liq_tipoide,liq_det1.liq_numide, \n" + 
					"    liq_det1.liq_prim_apell,liq_det1.liq_seg_apell,	\n" + 
					"    liq_det1.liq_prim_nomb,liq_det1.liq_seg_nomb,  \n" + 
					"    liq_det1.liq_num_planilla, liq_det1.liq_tipo_planilla,\n" + 
					"    linea, trim(substring(cadena,138,1)) as novRetiro,  \n" + 
					"    trim(substring(cadena,139,1)) as novIng, liq_nov_ret, liq_nov_ing,  liq_dias_cot_sal\n" + 
					"    from liquidacion_detallada liq_det1 \n" + 
					"    inner join cabeza_planilla cab on liq_det1.liq_num_planilla= cab.cab_num_planilla \n" + 
					"    and  liq_det1.liq_tipo_planilla = cab.cab_tipo_planilla \n" + 
					"    inner join CELCargaArchivo on liq_det1.liq_tipoide = substring(cadena,8,2) 		\n" + 
					"    and liq_det1.liq_numide = trim(substring(cadena,10,16))  \n" + 
					"    and idarchivo=?	\n" + 
					"    where liq_det1.liq_tipo_ide_aport=? 			\n" + 
					"    AND liq_det1.liq_num_ide_aport=? \n" + 
					"    AND liq_det1.liq_sucursal=? \n" + 
					"    AND liq_det1.liq_ano_pension=?	\n" + 
					"    AND liq_det1.liq_mes_pension=? \n" + 
					"    and cab.cab_estado IN(2,3)\n" + 
					"    AND liq_det1.liq_tipoide||liq_det1.liq_numide not in(\n" + 
					"        select DISTINCT liq_det1.liq_tipoide||liq_det1.liq_numide\n" + 
					"        from liquidacion_detallada liq_det1 \n" + 
					"        inner join cabeza_planilla cab on liq_det1.liq_num_planilla= cab.cab_num_planilla \n" + 
					"        and  liq_det1.liq_tipo_planilla = cab.cab_tipo_planilla \n" + 
					"        inner join CELCargaArchivo on liq_det1.liq_tipoide = substring(cadena,8,2) 		\n" + 
					"        and liq_det1.liq_numide = trim(substring(cadena,10,16))  \n" + 
					"        and idarchivo=?	\n" + 
					"        where liq_det1.liq_tipo_ide_aport=? 			\n" + 
					"        AND liq_det1.liq_num_ide_aport=? \n" + 
					"        AND liq_det1.liq_sucursal=? \n" + 
					"        AND liq_det1.liq_ano_pension=?	\n" + 
					"        AND liq_det1.liq_mes_pension=? \n" + 
					"        and cab.cab_estado IN(2,3)\n" + 
					"        AND ((liq_nov_ret='X') AND (trim(substring(cadena,137,1))='X'))       \n" + 
					"    )\n" + 
					"    ORDER BY liq_det1.liq_tipoide,liq_det1.liq_numide";

			preparedStatement = conexion.prepareStatement(sql);

			// The file id is bound with setLong at 1 and 7; parameters 2-6 and 8-12 bind
			// aportante, branch and period for the outer query and for the exclusion subquery.
			preparedStatement.setLong(1, idArchivo);
			preparedStatement.setString(2, ideAportante);
			preparedStatement.setString(3, numAportante);
			preparedStatement.setString(4, sucursal);
			preparedStatement.setString(5, anoPens);
			preparedStatement.setString(6, mesPens);
			preparedStatement.setLong(7, idArchivo);
			preparedStatement.setString(8, ideAportante);
			preparedStatement.setString(9, numAportante);
			preparedStatement.setString(10, sucursal);
			preparedStatement.setString(11, anoPens);
			preparedStatement.setString(12, mesPens);

			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {
								
				// Para planilla J solo se reportan cotizantes de planillas J
			
				if(tipoPlanilla.equalsIgnoreCase("J") && !resultado.getString("liq_tipo_planilla").equalsIgnoreCase("J")){
					
					continue;
				}
				
				cotizantesActivosPlan = new CotizantesPlanillaPaga();

				cotizantesActivosPlan.setTipoDocumentoEmpleado(resultado.getString("liq_tipoide"));
				cotizantesActivosPlan.setNumeroDocumentoEmpleado(resultado.getString("liq_numide"));

				cotizantesActivosPlan.setAnoPension(anoPens);
				cotizantesActivosPlan.setMesPension(mesPens);
				cotizantesActivosPlan.setSucursal(sucursal);

				cotizantesActivosPlan.setTipoDocumentoEmpleador(ideAportante);
				cotizantesActivosPlan.setNumeroDocumentoEmpleador(numAportante);

				cotizantesActivosPlan.setNombresEmpleado(resultado.getString("liq_prim_nomb") + " " + resultado.getString("liq_seg_nomb"));
				cotizantesActivosPlan.setApellidosEmpleado(resultado.getString("liq_prim_apell") + " " + resultado.getString("liq_seg_apell"));
				cotizantesActivosPlan.setNumeroPlanilla(resultado.getString("liq_num_planilla"));
				cotizantesActivosPlan.setTipoPlanilla(resultado.getString("liq_tipo_planilla"));

				cotizantesActivosPlan.setNombresEmpleado(resultado.getString("liq_prim_nomb") + " " + resultado.getString("liq_seg_nomb"));
				cotizantesActivosPlan.setApellidosEmpleado(resultado.getString("liq_prim_apell") + " " + resultado.getString("liq_seg_apell"));
				listCotizantesActivosPlan.add(cotizantesActivosPlan);
			}
			
			// This return takes effect after the finally block closes the result set and
			// statement; the return after the try is reached only after an error.
			return listCotizantesActivosPlan;
			
		} catch (final Exception e) {

			e.printStackTrace();
			
		} finally {
			BaseDatos.cerrarResultSet(resultado);
			BaseDatos.cerrarPrepare(preparedStatement);
		}
		return listCotizantesActivosPlan;
	}

}
