#!/usr/bin/env python3
"""Stand-in for the tyre dealer's web API, which can't be had here.

It answers every path of retrofit/ApiInterface.java (GET with query parameters) from
dealer_data.json beside it: each list is the distinct values among the stock rows that match the
given parameters, sorted; detail, stock and price answers are the matching rows themselves.
It listens on 127.0.0.1 at the port of the app's api_url string resource unless --port says
otherwise. Python 3's standard library only.
"""
import argparse
import json
import os
import re
import xml.etree.ElementTree as ElementTree
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
STRINGS = os.path.join(HERE, "..", "src", "main", "res", "values", "strings.xml")
DETAIL_KEYS = ("Branch", "Brand", "Pattern", "Size", "Dimension", "Quantity")

# path -> (answer key, {query parameter: row field}, what each answer item holds)
LISTS = {
    "Brand": ("BI", {}, "Brand"),
    "Pattern": ("PI", {"IB": "Brand"}, "Pattern"),
    "Size": ("SI", {"IB": "Brand", "IP": "Pattern"}, "Size"),
    "Dimension": ("DI", {"IB": "Brand", "IP": "Pattern", "IS": "Size"}, "Dimension"),
    "Type": ("TI", {"IB": "Brand", "IP": "Pattern", "IS": "Size", "ID": "Dimension"}, "Type"),
    "Size_Load": ("SLI", {}, "Size"),
    "Dimension_Load": ("DLI", {"ILS": "Size"}, "Dimension"),
    "Size_Brand_Load": ("SBLI", {"BLS": "Brand"}, "Size"),
}
FULL_CHOICE = {"IB": "Brand", "IP": "Pattern", "IS": "Size", "ID": "Dimension", "IT": "Type"}
ROWS = {
    "Detail": ("DLI", FULL_CHOICE, DETAIL_KEYS),
    "Read_Stock": ("RSI", FULL_CHOICE, ("Transferred_Stock",)),
    "Read_Price": ("RPI", FULL_CHOICE, ("Price",)),
    "SLDL_Detail": ("SLDLI", {"ILS": "Size", "ILD": "Dimension"}, DETAIL_KEYS),
    "BLSL_Detail": ("BLSLI", {"BLS": "Brand", "BSLS": "Size"}, DETAIL_KEYS),
}


def default_port():
    url = ElementTree.parse(STRINGS).getroot().find("string[@name='api_url']").text
    return urlparse(url).port


def load_data(path):
    with open(path, encoding="utf-8") as f:
        return json.load(f)


def matching(stock, query, fields):
    return [row for row in stock
            if all(row[field] == query.get(param, [None])[0] for param, field in fields.items())]


def answer(data, path, query):
    """Returns the JSON answer for one path and its query, or None for an unknown path."""
    if path == "Login_Authentication":
        user = next((u for u in data["users"] if u["mobile"] == query.get("UID", [None])[0]), None)
        if user is None or user["password"] != query.get("PWD", [None])[0]:
            return {"Status": "0", "UserID": "", "Message": "Invalid mobile number or password"}
        return {"Status": "1", "UserID": user["uid"], "Message": "Login successful"}
    if path in LISTS:
        key, fields, item = LISTS[path]
        values = sorted({row[item] for row in matching(data["stock"], query, fields)})
        return {key: [{item: value} for value in values]}
    if path in ROWS:
        key, fields, keys = ROWS[path]
        return {key: [{k: row[k] for k in keys} for row in matching(data["stock"], query, fields)]}
    return None


def make_handler(data):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlparse(self.path)
            body = answer(data, re.sub(r"^/+", "", url.path), parse_qs(url.query))
            status = 404 if body is None else 200
            payload = json.dumps(body if body is not None else {"Message": "Not found"}).encode()
            self.send_response(status)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(payload)))
            self.end_headers()
            self.wfile.write(payload)

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=None, help="default: the port of api_url")
    parser.add_argument("--data", default=os.path.join(HERE, "dealer_data.json"))
    args = parser.parse_args()
    port = args.port if args.port is not None else default_port()
    server = ThreadingHTTPServer(("127.0.0.1", port), make_handler(load_data(args.data)))
    print(f"dealer API stand-in on http://127.0.0.1:{port}/", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
